/*
 * Holds one content variant of a block, made of its metadata and a list of details. canBeDisplayed
 * requires supported metadata and at least one detail. Block.getMobileContent checks
 * canBeDisplayed before calling getContent.
 */
package com.evvania.android.data.blocks;

import androidx.annotation.Keep;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

/**
 * {@link BlockContent} outputs the content related to the block.
 */
@Keep
public class BlockContent {

	public BlockContentMetadata metadata;
	public ArrayList<BlockContentDetails> details = new ArrayList<>();

	/**
	 * Precondition: details must be non-empty, since get(0) throws otherwise; check canBeDisplayed
	 * first.
	 */
	public BlockContentDetails getContent() {
		return details.get(0);
	}

	private boolean metadataInfoIsValid() {
		return metadata != null && metadata.isSupported();
	}

	private boolean hasBlockContentDetails() {
		return !CollectionUtils.isEmpty(details);
	}

	public boolean canBeDisplayed() {
		return metadataInfoIsValid() && hasBlockContentDetails();
	}

	@Override
	public String toString() {
		return "BlockContent{" +
						"metadata=" + metadata +
						", details=" + details +
						'}';
	}
}
