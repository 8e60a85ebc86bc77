/*
 * Top-level promo bar made of display text, a call to action and an expiry rule, each a nested
 * Parcelable. The no-arg constructor fills every part with an empty object, so getters return
 * non-null on a fresh instance. The Parcel constructor runs it first, then overwrites the parts
 * with parcelled copies in the order display info, call to action, rule. Whether the bar may show
 * is decided by the rule's expiry check.
 */
package com.evvania.android.data.promobar;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoBarModel implements Parcelable {

    private PBDisplayInfoModel display_info;
    private PBCallToActionModel cta;
    private PBRuleModel rule;

    public PromoBarModel() {
        this.display_info = new PBDisplayInfoModel();
        this.cta = new PBCallToActionModel();
        this.rule = new PBRuleModel();
    }

    public PBCallToActionModel getCallToAction() {
        return cta;
    }

    public PBDisplayInfoModel getDisplayInfo() {
        return display_info;
    }

    public PBRuleModel getRule() {
        return rule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these three writes must match the reads in the Parcel constructor.
        dest.writeParcelable(this.display_info, 0);
        dest.writeParcelable(this.cta, 0);
        dest.writeParcelable(this.rule, flags);
    }

    private PromoBarModel(Parcel in) {
        this();
        this.display_info = in.readParcelable(PBDisplayInfoModel.class.getClassLoader());
        this.cta = in.readParcelable(PBCallToActionModel.class.getClassLoader());
        this.rule = in.readParcelable(PBRuleModel.class.getClassLoader());
    }

    /**
     * True while the rule is not expired for a customer created at registrationDate. A rule
     * without an expiry type counts as expired, so such a bar yields false.
     */
    public boolean canBeDisplayedAfterRegistrationDate(String registrationDate) {
        return !rule.isExpired(registrationDate);
    }

    /**
     * Fallback bar with the same shipping text in its short and long forms, and an "info_html"
     * call to action whose value is the message body. Its rule stays the empty one from the
     * constructor, so canBeDisplayedAfterRegistrationDate returns false for it.
     */
    public static PromoBarModel buildDefaultPromoBar() {
        PromoBarModel bar = new PromoBarModel();
        bar.display_info = new PBDisplayInfoModel("Free U.S. Shipping & Exchanges", "Free U.S. Shipping & Exchanges");
        bar.cta = new PBCallToActionModel("info_html", "We offer free shipping on all U.S. orders, $5.95 flat rate to Canada, " +
                "$6.95 flat rate to Australia, U.K., UAE, Mexico, Singapore, Saudi Arabia and New Zealand. Orders are usually processed " +
                "and shipped within 1-2 business days (M-F) of purchase. When your order ships, we will contact you with a shipping " +
                "confirmation and tracking information.");
        return bar;
    }

    public static final Parcelable.Creator<PromoBarModel> CREATOR = new Parcelable.Creator<PromoBarModel>() {
        @Override
        public PromoBarModel createFromParcel(Parcel source) {
            return new PromoBarModel(source);
        }

        @Override
        public PromoBarModel[] newArray(int size) {
            return new PromoBarModel[size];
        }
    };
}
