/*
 * Decides whether a block content is meant for this app: supported only when type is "mobile" and
 * columns.x is "6". A missing columns object makes it unsupported.
 */
package com.evvania.android.data.blocks;

import androidx.annotation.Keep;

@Keep
public class BlockContentMetadata {
	private static final String TYPE_MOBILE = "mobile";
	private static final String VALID_COLUMN_SPAN = "6";

	private String type;
	private Columns columns;

	private boolean columnSpanIsSupported() {
		return columns != null && VALID_COLUMN_SPAN.equals(columns.x);
	}

	public boolean isSupported() {
		return TYPE_MOBILE.equals(type) && columnSpanIsSupported();
	}

	private static class Columns {
		private String x;
	}
}
