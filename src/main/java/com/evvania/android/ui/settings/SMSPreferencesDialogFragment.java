/*
 * Bottom sheet for SMS settings: marketing message frequency chosen by radio buttons, plus a
 * switch for order update texts. After inflating and binding, it observes the activity-scoped
 * CustomerViewModel's SMS preference to set both the checked button and the switch. Button taps
 * map to a frequency code, are logged to Firebase and are sent through
 * updateNotificationPreferences; switch changes made by the user go through
 * enrollForSMSNotifications. The sheet opens fully expanded and unbinds its views when the view is
 * destroyed.
 */
package com.evvania.android.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.firebase.FirebaseEvent;
import com.evvania.android.api.RequestParamsFactory;
import com.evvania.android.data.customer.CustomerSMSPreference;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.ResourceUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SMSPreferencesDialogFragment extends BottomSheetDialogFragment {
    /**
     * Package-private so the binding class in this package can assign and clear them.
     */
    RadioButton weeklySMSRadioButton;
    RadioButton monthlySMSRadioButton;
    RadioButton unsubscribedFromSMSRadioButton;
    Switch orderUpdatesSwitch;

    private CustomerViewModel viewModel;

    private Unbinder unbinder;

    public static void show(FragmentActivity activity) {
        SMSPreferencesDialogFragment fragment = new SMSPreferencesDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "email_preferences");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EvvaNia)getActivity().getApplication()).getAppComponent().inject(this);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.EvvaNia_Burgundy);
        LayoutInflater dialogInflater = LayoutInflater.from(wrapper);
        View rootView = dialogInflater.inflate(R.layout.fragment_sms_preferences_dialog, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after bind, since orderUpdatesSwitch is null until then; it gives the switch the
        // R.font.montserrat font through ResourceUtils.
        ResourceUtils.INSTANCE.setTypeface(orderUpdatesSwitch, R.font.montserrat);
        setupViewModel();
        return rootView;
    }

    /**
     * Clicks on any of the three radio buttons arrive here, and an id not listed maps to 0.
     * Example: monthlySMSRadioButton gives 2, while the same code 2 means weekly for email, so the
     * two scales must not be mixed.
     */
    public void onSMSPreferenceClicked(CompoundButton button) {
        // frequency codes: 0 disabled, 1 weekly, 2 monthly
        int frequency;

        switch (button.getId()) {
            case R.id.weeklySMSRadioButton:
                frequency = 1;
                break;
            case R.id.monthlySMSRadioButton:
                frequency = 2;
                break;
            case R.id.unsubscribedFromSMSRadioButton:
            default:
                frequency = 0;
                break;
        }

        AnalyticsTracker.getInstance().trackEvent(new FirebaseEvent.NotificationsOptin("sms", "marketing", CustomerSMSPreference.Companion.frequency(frequency), null));

        viewModel.updateNotificationPreferences(RequestParamsFactory.buildMarketingSmsParams(frequency));
    }

    public void onDismissButtonClicked() {
        dismiss();
    }

    private void setupViewModel() {
        ViewModelProvider viewModelProvider = ViewModelProviders.of(getActivity());
        viewModel = viewModelProvider.get(CustomerViewModel.class);
        observeSMSPreferences();
    }

    private void observeSMSPreferences() {
        viewModel.getSMSPreference().observe(getViewLifecycleOwner(), (CustomerSMSPreference preference) -> {
            // Codes outside 0 to 2 leave the radio group as it was, but the switch below is still
            // updated.
            switch (preference.getFrequency()) {
                case 1:
                    weeklySMSRadioButton.setChecked(true);
                    break;
                case 2:
                    monthlySMSRadioButton.setChecked(true);
                    break;
                case 0:
                    unsubscribedFromSMSRadioButton.setChecked(true);
                    break;
            }

            // setChecked fires the switch's change listener when the state changes;
            // onOrderUpdatesSwitchTapped ignores that call because the switch is not pressed, so
            // loading the preference does not send it back.
            orderUpdatesSwitch.setChecked(preference.transactionalSmsIsActive());
        });
    }

    /**
     * isPressed separates a user's tap from the setChecked call in the observer; only a tap sends
     * the switch's new state, then logs an opt-in when it is on and an opt-out when it is off.
     */
    public void onOrderUpdatesSwitchTapped(CompoundButton button, boolean isChecked) {
        if (button.isPressed()) {
            viewModel.enrollForSMSNotifications(orderUpdatesSwitch.isChecked());
            AnalyticsTracker.getInstance().trackEvent(orderUpdatesSwitch.isChecked() ? new FirebaseEvent.NotificationsOptin("sms", "transactional", null, null) : new FirebaseEvent.NotificationsOptout("sms", "transactional", null, null));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)((View)getView().getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            // Skipping collapsed and setting STATE_EXPANDED opens the sheet at full height, and a
            // downward drag hides it rather than stopping at the peek height.
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior)behavior).setSkipCollapsed(true);
                ((BottomSheetBehavior)behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fresh unbinder comes from each onCreateView, so each view's binding is released once.
        unbinder.unbind();
    }
}
