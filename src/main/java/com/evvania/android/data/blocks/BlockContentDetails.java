/*
 * Holds the media, info box and CTA of one block content. The text getters turn a missing media or
 * info box into "", while getCta may return null. hasCallToAction additionally requires
 * BlockCTA.isSupported.
 */
package com.evvania.android.data.blocks;

import androidx.annotation.Nullable;

public class BlockContentDetails {

	private BlockMedia media;
	private BlockContentInfoBox info_box;
	private BlockCTA cta;

	/**
	 * Check {@link BlockMedia#getImage()} for more info.
	 */
	public String getMediaImage() {
		return media == null ? "" : media.getImage();
	}

	@Nullable
	public BlockCTA getCta() {
		return cta;
	}

	public boolean hasCallToAction() {
		return cta != null && cta.isSupported();
	}

	public String getInfoBoxTitle() {
		return info_box == null ? "" : info_box.getTitle();
	}

	public String getInfoBoxSubtitle() {
		return info_box == null ? "" : info_box.getSubtitle();
	}

	@Override
	public String toString() {
		return "BlockContentDetails{" +
			   "media=" + media +
			   ", info_box=" + info_box +
			   ", cta=" + cta +
			   '}';
	}
}
