package com.evvania.android.data.blocks;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvania.android.data.Segment;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A block represents a cluster of several different contents, such as images, videos with custom texts and CTAs.
 * <p>
 * Blocks can be segmented or placed into a specific category.
 */
@Keep
public class Block {

	/**
	 * Returned by getIndexPosition when there is no position condition or it holds no integer
	 * values.
	 */
	private static final int INVALID_INDEX = -1;

	private int id;
	private String name;
	public ArrayList<BlockCondition> conditions = new ArrayList<>();
	private ArrayList<BlockContent> content = new ArrayList<>();

	/**
	 * Get the category id's where the block can be injected inside a carousel.
	 *
	 * @return A list of integer IDs where the block can be injected.
	 */
	@NonNull
	public List<Integer> getCategoryIds() {
		// Only the first category condition counts; later ones are ignored.
		for (BlockCondition condition : conditions) {
			if (condition.isCategory()) {
				return condition.getIntValues();
			}
		}
		return Collections.emptyList();
	}

	/**
	 * Check if the block can be injected inside a carousel of a specific category.
	 *
	 * @param categoryId Current category ID that might be contained inside the block category values.
	 * @return True if the block can be inserted inside a product carousel, false otherwise.
	 */
	public boolean canBeInjectedInCategory(int categoryId) {
		// A matching category alone is not enough; the block also needs a position, or it is never
		// injected.
		return getCategoryIds().contains(categoryId) && getIndexPosition() != INVALID_INDEX;
	}

	/**
	 * Check if a block's condition contains the Home Page placeholder.
	 * @return True if the block is eligible for the Home Page.
	 */
	public boolean isEligibleForHomePage() {
		for (BlockCondition condition : conditions) {
			if (condition.isPlaceholder()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Get the index position where the block should be inserted inside a carousel.
	 *
	 * @return A list containing the index position at 0, and other values if needed.
	 */
	@NonNull
	public List<Integer> getIndexList() {
		// Only the first position condition counts, even if its values are empty.
		for (BlockCondition condition : conditions) {
			if (condition.isPosition()) {
				return condition.getIntValues();
			}
		}
		return Collections.emptyList();
	}

	/**
	 * Wraps the {@link #getIndexList()} method and return the first position index inside the given list.
	 *
	 * @return The first index position available. Can also return the constant value INVALID_INDEX (-1) if the value is not present.
	 * @see Block#INVALID_INDEX
	 */
	public int getIndexPosition() {
		List<Integer> positionList = getIndexList();
		if (CollectionUtils.isEmpty(positionList)) {
			return INVALID_INDEX;
		}
		return positionList.get(0);
	}

	public String getName() {
		return name;
	}

	/**
	 * Takes the first available {@link BlockContentDetails} and provide it to mobile.
	 *
	 * @return An instance of {@link BlockContentDetails} or null.
	 * @see BlockContent#canBeDisplayed()
	 */
	@Nullable
	public BlockContentDetails getMobileContent() {
		// The first content that passes canBeDisplayed wins; null when none does.
		for (BlockContent content : content) {
			if (content.canBeDisplayed()) {
				return content.getContent();
			}
		}
		return null;
	}

	public String getCtaValue(){
	    // Returns "" rather than null when there is no displayable content or no CTA.
	    if(getMobileContent() == null || getMobileContent().getCta() == null){
            return "";
        }

	    return getMobileContent().getCta().getValue();
    }

	@NonNull
	public String getPlaceholderValue() {
		// Returns the first string of the first placeholder condition that has one. Never null; ""
		// when none exists.
		if (CollectionUtils.isEmpty(conditions)) {
			return "";
		}

		for (BlockCondition condition : conditions) {
			if (condition.isPlaceholder() && !CollectionUtils.isEmpty(condition.getStringValues())) {
				return condition.getStringValues().get(0);
			}
		}

		return "";
	}

	public int getId() {
		return id;
	}

	@Nullable
	public BlockCTA callToAction() {
		return getMobileContent() == null ? null : getMobileContent().getCta();
	}

	@NonNull
	public List<Segment> getSegments() {
		// Only the first segment condition is read. The same holds for excluded segments below.
		for (BlockCondition condition : conditions) {
			if (condition.isSegment()) {
				return condition.getSegmentValues();
			}
		}
		return Collections.emptyList();
	}

	@NonNull
	public List<Segment> getExcludedSegments() {
		for (BlockCondition condition : conditions) {
			if (condition.isExcludedSegment()) {
				return condition.getSegmentValues();
			}
		}
		return Collections.emptyList();
	}

	@Override
	public String toString() {
		return "Block{" +
				"id=" + id +
				", name='" + name + '\'' +
				", conditions=" + conditions +
				", content=" + content +
				'}';
	}
}
