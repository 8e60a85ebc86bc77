/*
 * Describes one targeting rule of a block, read by Gson as a type string plus a list of raw JSON
 * values. The is* checks compare the type against the constants, and Block uses them to find its
 * category, position, placeholder and segment rules. The get*Values methods convert every element
 * on each call and silently drop any element that fails to convert. Their results are therefore
 * never null but may be shorter than value, or empty.
 */
package com.evvania.android.data.blocks;

import androidx.annotation.Keep;

import com.evvania.android.data.Segment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BlockCondition {

    public static final String TYPE_PLACEHOLDER = "placeholder";
    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_POSITION = "position";
    public static final String TYPE_SEGMENT = "segment";
    public static final String TYPE_EXCLUDED_SEGMENT = "excluded_segments";

    public static final String VALUE_HOMEPAGE_HERO = "hp-hero-block-mobile";
    public static final String VALUE_HOMEPAGE_OFFER = "hp-offer-block-mobile";
    public static final String VALUE_HOMEPAGE_SPECIAL_CAMPAIGN = "hp-special-campaign-mobile";
    public static final String VALUE_HOMEPAGE_SPECIAL_CAMPAIGN_TWO = "hp-special-campaign-two-mobile";
    public static final String VALUE_HOMEPAGE_BUTTON = "hp-category-btn-mobile";

    private String type;
    /**
     * Kept as raw JSON because one rule may hold numbers, strings or segment objects depending on
     * type.
     */
    private List<JsonElement> value = new ArrayList<>();

    public boolean isCategory() {
        return TYPE_CATEGORY.equals(type);
    }

    public boolean isPosition() {
        return TYPE_POSITION.equals(type);
    }

    public boolean isPlaceholder() {
        return TYPE_PLACEHOLDER.equals(type);
    }

    public boolean isSegment() {
        return TYPE_SEGMENT.equals(type);
    }

    public boolean isExcludedSegment() {
        return TYPE_EXCLUDED_SEGMENT.equals(type);
    }

    /**
     * For example, values [3, "x", 7] give [3, 7]: getAsInt throws on "x" and that element is
     * skipped.
     */
    public List<Integer> getIntValues() {
        List<Integer> intList = new ArrayList<>();
        for(JsonElement integer : value) {
            try {
                intList.add(integer.getAsInt());
            } catch (Exception exception) {
                // ignore exception
            }
        }
        return intList;
    }

    public List<String> getStringValues() {
        List<String> stringList = new ArrayList<>();
        for(JsonElement string : value) {
            try {
                stringList.add(string.getAsString());
            } catch (Exception exception) {
                // ignore exception
            }
        }
        return stringList;
    }

    public List<Segment> getSegmentValues() {
        List<Segment> segmentList = new ArrayList<>();
        // A new Gson is made on each call. Each element must be a JSON object; any other element
        // makes getAsJsonObject throw and is skipped.
        Gson gson = new Gson();
        for(JsonElement object : value) {
            try {
                segmentList.add(gson.fromJson(object.getAsJsonObject(), Segment.class));
            } catch (Exception exception) {
                // ignore exception
            }
        }
        return segmentList;
    }

    @Override
    public String toString() {
        return "BlockCondition{" +
                "type='" + type + '\'' +
                ", value=" + value +
                '}';
    }
}
