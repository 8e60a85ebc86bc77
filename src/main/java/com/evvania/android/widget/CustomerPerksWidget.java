/*
 * Shows a customer's reward points and store credit, and reports taps on the two info areas to a
 * listener. The constructor inflates the layout and binds the views. setCustomerPerks fills in the
 * values, and setListener supplies the receiver for clicks. Until a listener is set, clicks are
 * ignored.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.util.PriceFormatUtils;

public class CustomerPerksWidget extends ConstraintLayout {

    private CustomerPerksWidgetListener listener;

    @BindView(R.id.reward_points_widget)
    RewardPointsWidget rewardPointsWidget;

    @BindView(R.id.store_credit_value_text_view)
    TextView storeCreditValueTextView;

    @BindView(R.id.member_rewards_text_view)
    TextView memberRewardsTextView;

    @BindView(R.id.member_rewards_learn_more_icon)
    ImageView memberRewardsLearnMoreIcon;

    @BindView(R.id.store_credit_text_view)
    TextView storeCreditTextView;

    @BindView(R.id.store_credit_learn_more_icon)
    ImageView storeCreditLearnMoreIcon;

    public CustomerPerksWidget(Context context) {
        this(context, null);
    }

    public CustomerPerksWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_customer_perks, this);
        ButterKnife.bind(this);
    }

    public void setListener(CustomerPerksWidgetListener listener) {
        this.listener = listener;
    }

    /**
     * Both the label and its icon route here, and the icon is passed as the anchor whichever of
     * the two was tapped.
     */
    @OnClick({R.id.member_rewards_text_view, R.id.member_rewards_learn_more_icon})
    void onMemberRewardClicked() {
        if (listener != null) {
            listener.onMemberRewardsInfoClicked(memberRewardsLearnMoreIcon);
        }
    }

    /**
     * As with member rewards, a tap on the label or on the icon reports the icon as the anchor.
     */
    @OnClick({R.id.store_credit_text_view, R.id.store_credit_learn_more_icon})
    void onStoreCreditClicked() {
        if (listener != null) {
            listener.onStoreCreditInfoClicked(storeCreditLearnMoreIcon);
        }
    }

    /**
     * rewardPoints is handed to RewardPointsWidget.setRewardStep unchanged, while storeCredit is
     * formatted with its currency by PriceFormatUtils.
     */
    public void setCustomerPerks(int rewardPoints, float storeCredit) {
        rewardPointsWidget.setRewardStep(rewardPoints);
        storeCreditValueTextView.setText(PriceFormatUtils.getPriceWithCurrency(storeCredit));
    }

    /**
     * Implemented by the host to react to taps. Each method receives the info icon that belongs to
     * the tapped item.
     */
    public interface CustomerPerksWidgetListener {
        void onMemberRewardsInfoClicked(View anchor);

        void onStoreCreditInfoClicked(View anchor);
    }

}
