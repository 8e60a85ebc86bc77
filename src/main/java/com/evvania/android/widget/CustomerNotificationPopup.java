/*
 * Shows a dismissible banner for the customer's active notification and refreshes it whenever the
 * event bus delivers user info or configuration. While attached to a window, the view is
 * registered on the bus. Each event runs checkForActiveNotifications, which asks
 * CustomerNotificationsManager for the current customer's notification and then either fills in
 * the text and buttons through setDetails or hides the view. The popup passes itself as the click
 * listener, so the action button's code comes back to onPopupClicked, which opens the matching
 * screen. The close button records the dismissal for the notification's type and hides the view.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.data.customer.CustomerNotificationModel;
import com.evvania.android.event.ConfigurationResponse;
import com.evvania.android.event.UserInfoResponse;
import com.evvania.android.interfaces.OnPopupClickListener;
import com.evvania.android.managers.CustomerManager;
import com.evvania.android.ui.account.info.PersonalInformationActivity;
import com.evvania.android.ui.settings.SettingsActivity;
import com.evvania.android.util.BusProvider;
import com.evvania.android.util.CustomerNotificationsManager;
import com.squareup.otto.Subscribe;

public class CustomerNotificationPopup extends TopShadowRelativeLayout implements OnPopupClickListener  {

    @BindView(R.id.close_button)
    ImageButton closeButton;

    @BindView(R.id.positive_button)
    ActionButton positiveButton;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;

    public CustomerNotificationPopup(Context context) {
        this(context, null);
    }

    public CustomerNotificationPopup(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_customer_notification, this);
        ButterKnife.bind(this);

        // Don't allow touches to pass through.
        setClickable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so the @Subscribe methods run only while
        // the view is attached.
        BusProvider.getInstance().register(this);
    }

    /**
     * Title and subtitle are replaced only when non-empty, so an empty value leaves the text shown
     * before. The dismiss and action listeners are rebuilt on every call and replace those of the
     * previous notification.
     */
    private void setDetails(final CustomerNotificationModel notification, OnPopupClickListener popupClickListener) {
        if (!TextUtils.isEmpty(notification.title)) {
            titleTextView.setText(notification.title);
        }

        if (!TextUtils.isEmpty(notification.subtitle)) {
            subtitleTextView.setText(notification.subtitle);
        }

        setupDismissButton(notification.type);

        setupActionButton(notification.code, popupClickListener);
    }

    /**
     * Codes without a label get no action button. Every code that has a label is also handled in
     * onPopupClicked.
     */
    private void setupActionButton(String notificationCode, OnPopupClickListener popupClickListener) {
        String buttonLabel = getButtonLabelForNotificationCode(notificationCode);
        if (!TextUtils.isEmpty(buttonLabel)) {
            positiveButton.setVisibility(VISIBLE);
            positiveButton.setText(buttonLabel);
            positiveButton.setOnClickListener((view) -> popupClickListener.onPopupClicked(notificationCode));
        } else {
            positiveButton.setVisibility(GONE);
        }
    }

    private void setupDismissButton(final String type) {
        // type must be non-null, because switching on a null String throws NullPointerException
        // when the button is clicked. "error" and "update" call the per-session manager methods,
        // and any other type calls the per-application-lifetime one.
        closeButton.setOnClickListener((view) -> {
            switch (type) {
                case "error":
                    CustomerNotificationsManager.disablePopupNotificationPerSession();
                    break;
                case "update":
                    CustomerNotificationsManager.disableUpdateNotificationPerSession();
                    break;
                default:
                    CustomerNotificationsManager.disablePopupNotificationPerApplicationLifetime(getContext());
            }
            setVisibility(GONE);
        });
    }

    @Nullable
    private String getButtonLabelForNotificationCode(final String code) {
        // notification.code must be non-null, since a switch on a null String throws. Unknown
        // codes return null, which hides the action button.
        switch (code) {
            case "disabled_prefs":
                return getContext().getString(R.string.turn_on);

            case "credit_card_vault":
                return getContext().getString(R.string.update_payment);

            case "update_app":
                return getContext().getString(R.string.update);

            default:
                return null;
        }
    }

    @Subscribe
    public void onUserInfoFetched(UserInfoResponse response) {
        checkForActiveNotifications();
    }

    @Subscribe
    public void onConfigurationLoaded(ConfigurationResponse configurationResponse) {
        checkForActiveNotifications();
    }

    public void checkForActiveNotifications() {
        // The customer is read from CustomerManager at the moment of the call, so the result
        // reflects whatever the bus events have just loaded.
        CustomerNotificationModel notificationModel = CustomerNotificationsManager.getActiveNotification(CustomerManager.getInstance().getCustomer());

        // A null model hides the popup, so it disappears once no notification is active.
        if (notificationModel != null) {
            setDetails(notificationModel, this);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPopupClicked(String code) {
        // Codes other than the three listed do nothing. Every launch adds FLAG_ACTIVITY_NEW_TASK
        // because getContext() need not be an Activity, and starting an activity from a
        // non-Activity context requires that flag.
        switch (code) {
            case "disabled_prefs":
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;
            case "credit_card_vault":
                // The payment-alert check runs at click time, and its result is passed to
                // PersonalInformationActivity.newIntent.
                boolean isFailedPayment = CustomerNotificationsManager.customerHasPaymentAlerts(CustomerManager.getInstance().getCustomer());
                Intent goToPaymentSettings = PersonalInformationActivity.newIntent(getContext(), isFailedPayment);
                goToPaymentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(goToPaymentSettings);
                break;
            case "update_app":
                gotToPlayStore();
                break;
        }
    }

    private void gotToPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().unregister(this);
    }
}
