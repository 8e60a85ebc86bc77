/*
 * Holds an info box's title and subtitle; unset fields read as null.
 */
package com.evvania.android.data.blocks;

public class BlockContentInfoBox {

	private String title;
	private String subtitle;

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
