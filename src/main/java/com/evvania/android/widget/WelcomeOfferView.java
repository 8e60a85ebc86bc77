/*
 * Shows a three-line welcome slide whose text from setDetails is rendered as HTML. For the slide
 * at position zero or below, the second and third lines are then replaced with a promotional price
 * and a membership label. While attached, the view is registered on the Otto bus, so each
 * ConfigurationResponse reruns that replacement against the current promotions. Until setDetails
 * is called slidePosition is 0, so an event that arrives first still applies the offer text.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.event.ConfigurationResponse;
import com.evvania.android.managers.AppManager;
import com.evvania.android.util.BusProvider;
import com.evvania.android.util.FirebaseProvider;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.promo_manager.PromotionManager;
import com.evvania.android.widget.htmltextview.HtmlTextView;
import com.squareup.otto.Subscribe;

public class WelcomeOfferView extends LinearLayout {
    @BindView(R.id.welcome_offer_first_title)
    TextView titleTextView;

    @BindView(R.id.welcome_offer_second_title)
    HtmlTextView secondTitleTextView;

    @BindView(R.id.welcome_offer_third_title)
    TextView thirdTitleTextView;

    /**
     * Only a value of 0 or less gets the offer text; any positive slide keeps the text it was
     * given.
     */
    private int slidePosition;

    public WelcomeOfferView(Context context) {
        this(context, null);
    }

    public WelcomeOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_welcome_offer, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);

        // This must follow the inflate call, because it looks the three title views up inside the
        // inflated layout; the shadow calls below need those fields set.
        ButterKnife.bind(this);

        // The same shadow is used on all three lines: blur radius 15, no horizontal offset and 3
        // pixels down, in the light_translucent color.
        titleTextView.setShadowLayer(15, 0, 3, getResources().getColor(R.color.light_translucent));
        secondTitleTextView.setShadowLayer(15, 0, 3, getResources().getColor(R.color.light_translucent));
        thirdTitleTextView.setShadowLayer(15, 0, 3, getResources().getColor(R.color.light_translucent));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BusProvider.getInstance().register(this);
    }

    public void setDetails(int position, String title, String secondTitle, String thirdTitle) {
        slidePosition = position;
        titleTextView.setText(Html.fromHtml(title));

        secondTitleTextView.setHtmlFromString(secondTitle, new HtmlTextView.LocalImageGetter());
        thirdTitleTextView.setText(Html.fromHtml(thirdTitle));

        // This runs after the given text is set, so on the first slide the offer text overwrites
        // secondTitle and thirdTitle.
        updateAcquisitionOffer();
    }

    private void updateAcquisitionOffer() {
        if (slidePosition > 0) {
            return;
        }

        // The manager is rebuilt from AppManager's promotions on every call, so a rerun after a
        // configuration event sees refreshed data.
        PromotionManager promotionManager = new PromotionManager(AppManager.getPromotions());

        String setPriceForProspects = promotionManager.getFirstSetPriceForProspects();

        if (!TextUtils.isEmpty(setPriceForProspects)) {
            String[] priceDivision = PriceFormatUtils.getSplitPrice(setPriceForProspects);
            // If the split gives fewer than two parts, the second title keeps its earlier text;
            // otherwise parts 0 and 1 fill the welcome_offer string's two arguments in order.
            if (priceDivision.length > 1) {
                secondTitleTextView.setHtmlFromString(
                        getContext().getString(R.string.welcome_offer, priceDivision[0], priceDivision[1]),
                        new HtmlTextView.LocalImageGetter());
            }
        }

        // The label is chosen on every run, whether or not a price was found; "payg" selects the
        // PAYG label, and any other value, including null, selects the VIP label.
        if ("payg".equals(promotionManager.getPromotedMembershipOption())) {
            thirdTitleTextView.setText(FirebaseProvider.getWelcomeOfferLabelForPAYG());
        } else {
            thirdTitleTextView.setText(FirebaseProvider.getWelcomeOfferLabelForVIP());
        }
    }

    /**
     * Otto delivers each ConfigurationResponse posted while this view is between attach and
     * detach.
     */
    @Subscribe
    public void onConfigurationLoaded(ConfigurationResponse event) {
        updateAcquisitionOffer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }
}
