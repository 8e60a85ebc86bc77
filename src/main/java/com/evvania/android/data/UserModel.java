/*
 * Holds a customer profile whose fields are filled from JSON by key name, such as first_name or
 * skip_data. Getters shield callers from absent nested objects and lists by returning empty
 * strings, false, an empty list or a fixed showroom id. Segment data arrives as typed groups of
 * nested string lists; getSegmentValues flattens them, and the SegmentsManager helpers pick
 * specific values from the same list. Static factories load bundled customer JSON files through
 * StringUtils.fromJson for debugging.
 */
package com.evvania.android.data;

import android.text.TextUtils;

import com.evvania.android.util.StringUtils;
import com.evvania.android.util.segments.SegmentsManager;
import com.evvania.android.util.sizeguide.SizeUtils;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class UserModel {

    private static final String BRA_SIZE_KEY = "bra_size";
    private static final String CUP_SIZE_KEY = "cup_size";
    private static final String DRESS_SIZE_KEY = "dress_size";
    private static final String PANTY_SIZE_KEY = "panty_size";

    /**
     * Starts as an empty list; parsed JSON can replace it.
     */
    public ArrayList<String> wishlist = new ArrayList<>();

    public String id;
    public String email;
    public String first_name;
    public String last_name;
    public String bra_size;
    public String dress_size;
    public String cup_size;
    public String panty_size;
    public float store_credit;
    public String created_at;

    public Showroom showroom;

    public boolean soft_login;
    public int reward_step;

    private boolean has_purchases;
    public SkipData skip_data;
    public SkipMessage skip_message;
    private ArrayList<CustomerSegment> segments;
    /**
     * Initialized empty, yet getFeatures still guards against it being null or empty after
     * parsing.
     */
    private ArrayList<String> features = new ArrayList<>();
    private String birthday;

    // User debugging
    public static final String DEBUG_CUSTOMER_NON_VIP = "nonvip_recent";
    public static final String DEBUG_CUSTOMER_EX_VIP = "ex_vip";
    public static final String DEBUG_CUSTOMER_VIP = "vip_active";
    public static final String DEBUG_CUSTOMER_LOYALTY_CRUSH = "loyalty_crush";
    public static final String DEBUG_CUSTOMER_PAYG = "payg";
    public static final String DEBUG_CUSTOMER_ELITE = "elite";

    /**
     * Fallback returned by getShowroomId when no showroom object is present.
     */
    public static final int SHOWROOM_ID = 569;
    public String getPaymentVacationEndDate() {
        return skip_data != null && !TextUtils.isEmpty(skip_data.payment_vacation_until) ? skip_data.payment_vacation_until : "";
    }

    public String getShowroomHash() {
        return showroom != null && !TextUtils.isEmpty(showroom.hash) ? showroom.hash : "";
    }

    public int getShowroomId() {
        // A showroom without an id yields 0, the int default, not the fallback.
        return showroom == null ? UserModel.SHOWROOM_ID : showroom.id;
    }

    public boolean isInPaymentVacation() {
        return skip_data == null ? false : skip_data.payment_vacation;
    }

    public String getBraSize() {
        return bra_size;
    }

    public String getDressSizeNumber() {
        return dress_size;
    }

    public String getDressSize() {
        // Converts the stored dress size through SizeUtils, while getDressSizeNumber returns it
        // raw.
        return SizeUtils.getDressSizeMeasure(dress_size);
    }

    public String getCupSize() {
        return cup_size;
    }

    public String getPantySize() {
        // Unlike the other size getters, returns "" instead of null.
        return StringUtils.isEmpty(panty_size) ? "" : panty_size;
    }

    /**
     * Adds only non-empty sizes under snake_case keys; e.g. bra "34", cup "B" and no dress or
     * panty size give {bra_size=34, cup_size=B}.
     */
    public Map<String, String> getSizes() {
        Map<String, String> sizes = new HashMap<>();
        if (!TextUtils.isEmpty(getBraSize())) {
            sizes.put(BRA_SIZE_KEY, getBraSize());
        }
        if (!TextUtils.isEmpty(getCupSize())) {
            sizes.put(CUP_SIZE_KEY, getCupSize());
        }
        if (!TextUtils.isEmpty(getDressSizeNumber())) {
            sizes.put(DRESS_SIZE_KEY, getDressSizeNumber());
        }
        if (!TextUtils.isEmpty(getPantySize())) {
            sizes.put(PANTY_SIZE_KEY, getPantySize());
        }
        return sizes;
    }

    public String getBraAndCupSize() {
        return SizeUtils.getBraSize(getBraSize(), getCupSize());
    }

    public boolean hasSelectedAnySize() { // returns true if any of the user's sizes is set
        return !StringUtils.isEmpty(getBraSize()) || !StringUtils.isEmpty(getCupSize()) || !StringUtils.isEmpty(getDressSizeNumber()) || !StringUtils.isEmpty(getPantySize());
    }

    public boolean hasIncompleteSizingInfo() { // returns true if any of the user's sizes is missing
        // Only bra, cup and dress size count here; an empty panty size does not make sizing
        // incomplete.
        return StringUtils.isEmpty(getBraSize()) || StringUtils.isEmpty(getCupSize()) || StringUtils.isEmpty(getDressSizeNumber());
    }

    public boolean hasPurchases() {
        return has_purchases;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getFormattedName() {
        return first_name + " " + last_name;
    }

    public String getNameInitial() {
        return first_name.substring(0, 1);
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<CustomerSegment> getSegments() {
        // Returns the stored list itself when it has items, so changes to it reach this model; an
        // empty result is a fresh list that nothing else holds.
        return CollectionUtils.isEmpty(segments) ? new ArrayList<>() : segments;
    }

    public ArrayList<String> getSegmentValues() {
        // A TreeSet removes duplicates and sorts, e.g. segments holding [["vip"],["new"]] and
        // [["vip"]] give ["new", "vip"].
        TreeSet<String> set = new TreeSet<>();

        if (!CollectionUtils.isEmpty(segments)) {
            for (CustomerSegment segment : segments) {
                set.addAll(segment.getValues());
            }
        }

        return new ArrayList<>(set);
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getFeatures() {
        return CollectionUtils.isEmpty(features) ? new ArrayList<>() : features;
    }

    public String getMembershipSegment() {
        // Each segment helper below receives getSegments, so it never sees a null list.
        return SegmentsManager.getMembershipFromSegments(getSegments());
    }

    public String getBodyTypeSegment() {
        return SegmentsManager.getBodyTypeFromSegments(getSegments());
    }

    public String getRegistrationAgeSegment() {
        return SegmentsManager.getRegistrationAgeFromSegments(getSegments());
    }

    public String getEliteBlocklistSegment() {
        return SegmentsManager.getEliteBlocklistFromSegments(getSegments());
    }

    public String getEliteBoxCountSegment() {
        return SegmentsManager.getEliteBoxCountFromSegments(getSegments());
    }

    public String getEliteBoxFrequencySegment() {
        return SegmentsManager.getEliteBoxFrequencyFromSegments(getSegments());
    }

    public String getLastPurchaseSegment() {
        return SegmentsManager.getLastPurchaseFromSegments(getSegments());
    }

    public String getLoyaltyTierSegment() {
        return SegmentsManager.getLoyaltyTierFromSegments(getSegments());
    }

    public boolean canSkipTheMonth() {
        // Reports false when there is no skip_message.
        return skip_message == null ? false : skip_message.show_button;
    }

    public String skipMessage() {
        // Falls back to "" when either the object or its text is missing.
        return skip_message == null ? "" : StringUtils.isEmpty(skip_message.message) ? "" : skip_message.message;
    }

    public boolean skippedOrBoughtTheCurrentMonth() {
        // True when the month was skipped or bought in; false without skip_data.
        return skip_data != null && (skip_data.skipped_this_month || skip_data.bought_this_month);
    }

    public boolean isSoftLoggedIn() {
        return soft_login;
    }

    public boolean isEnrolledInLoyaltyProgram() {
        // Enrollment is inferred from a non-empty loyalty tier segment.
        return !StringUtils.isEmpty(getLoyaltyTierSegment());
    }

    public boolean hasStoreCredit() {
        // Strictly positive; zero or negative credit counts as none.
        return store_credit > 0;
    }

    public String getBirthday() {
        return birthday;
    }

    // Keep the next section for debugging purposes -------------------

    public static UserModel nonVip() {
        // Each debug factory parses a bundled JSON file at the given path into a full profile.
        return StringUtils.fromJson("customer/customer_non_member.json", UserModel.class);
    }

    public static UserModel vipLapsed() {
        return StringUtils.fromJson("customer/customer_vip_lapsed.json", UserModel.class);
    }

    public static UserModel vip() {
        return StringUtils.fromJson("customer/customer_vip.json", UserModel.class);
    }

    public static UserModel payg() {
        return StringUtils.fromJson("customer/customer_payg.json", UserModel.class);
    }

    public static UserModel paygLoyaltyCrush() {
        return StringUtils.fromJson("customer/customer_payg_loyalty_crush.json", UserModel.class);
    }

    public static UserModel exVip() {
        return StringUtils.fromJson("customer/customer_exvip.json", UserModel.class);
    }

    public static UserModel elite() {
        return StringUtils.fromJson("customer/customer_elite.json", UserModel.class);
    }

    public static UserModel loyaltyCrush() {
        return StringUtils.fromJson("customer/customer_vip_loyalty_crush.json", UserModel.class);
    }

    public static UserModel vipLapsedLoyaltyCrush() {
        return StringUtils.fromJson("customer/customer_vip_lapsed_loyalty_crush.json", UserModel.class);
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing UserModel.
     */
    public class Showroom {
        public int id;
        public String hash;
    }

    public class SkipMessage {
        public boolean show_button;
        public String message;
    }

    /**
     * Month-level skip and purchase state plus any payment-vacation end; the getters above read it
     * with null guards.
     */
    public static class SkipData {
        public boolean skipped_this_month;
        public boolean bought_this_month;
        public boolean payment_vacation;
        public String payment_vacation_until;
    }

    /**
     * One segment group: a type label and nested lists of values.
     */
    public static class CustomerSegment {

        public static final String TYPE_MEMBERSHIP = "membership";
        public static final String TYPE_BODY = "body_type";
        public static final String TYPE_LOYALTY = "loyalty";
        public static final String TYPE_REGISTRATION_AGE = "registration_age";
        public static final String TYPE_ELITE_BOX_COUNT = "box_count";
        public static final String TYPE_ELITE_BOX_FREQUENCY = "box_frequency";
        public static final String TYPE_LAST_PURCHASE = "last_purchase";

        public static final String TYPE_EXPERIMENT = "experiment";
        public static final String TYPE_BLOCKLIST = "blocklist";
        public static final String TYPE_DEVICE = "device";

        public String type;
        public List<List<String>> segments;

        public CustomerSegment(String type, List<List<String>> segments) {
            this.type = type;
            this.segments = segments;
        }

        /**
         * Flattens every inner list into one sorted, de-duplicated list, e.g. [["b","a"],["a"]]
         * gives ["a","b"].
         */
        public List<String> getValues() {
            TreeSet<String> set = new TreeSet<>();
            for (List<String> segment : segments) {
                set.addAll(segment);
            }
            return new ArrayList<>(set);
        }
    }

}
