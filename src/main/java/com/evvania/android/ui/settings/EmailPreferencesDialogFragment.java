/*
 * Bottom sheet where the customer chooses how often marketing email is sent. After inflating and
 * binding, it takes the activity-scoped CustomerViewModel and observes its email preference to
 * check the matching radio button; a tap on a button maps it to a frequency code, logs a Firebase
 * opt-in event and sends that code through the same view model. The sheet opens fully expanded and
 * releases its bindings when the view is destroyed.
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
import com.evvania.android.data.customer.CustomerEmailPreference;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class EmailPreferencesDialogFragment extends BottomSheetDialogFragment {
    /**
     * Package-private so the binding class in this package can assign and clear them.
     */
    RadioButton dailyEmailsRadioButton;
    RadioButton weeklyEmailsRadioButton;
    RadioButton monthlyEmailsRadioButton;
    RadioButton unsubscribeFromEmailsRadioButton;

    private CustomerViewModel viewModel;

    private Unbinder unbinder;

    public static void show(FragmentActivity activity) {
        EmailPreferencesDialogFragment fragment = new EmailPreferencesDialogFragment();
        fragment.show(activity.getSupportFragmentManager(), "email_preferences");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((EvvaNia)getActivity().getApplication()).getAppComponent().inject(this);
        // The wrapper layers R.style.EvvaNia_Burgundy over the activity's theme for this sheet's
        // views only.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.EvvaNia_Burgundy);
        LayoutInflater dialogInflater = LayoutInflater.from(wrapper);
        View rootView = dialogInflater.inflate(R.layout.fragment_email_preferences_dialog, container, false);
        // Must precede setupViewModel, because the observer writes to the radio buttons this call
        // assigns.
        unbinder = ButterKnife.bind(this, rootView);
        setupViewModel();
        return rootView;
    }

    /**
     * Any id not listed falls to code 0. Example: tapping weeklyEmailsRadioButton gives 2, and
     * that one value feeds both the analytics event and buildEmailPreferencesParams.
     */
    public void onEmailPreferenceClicked(CompoundButton button) {
        // frequency codes: 0 never, 1 daily, 2 weekly, 3 monthly
        int frequency;

        switch (button.getId()) {
            case R.id.dailyEmailsRadioButton:
                frequency = 1;
                break;
            case R.id.weeklyEmailsRadioButton:
                frequency = 2;
                break;
            case R.id.monthlyEmailsRadioButton:
                frequency = 3;
                break;
            case R.id.unsubscribeFromEmailsRadioButton:
            default:
                frequency = 0;
                break;
        }

        AnalyticsTracker.getInstance().trackEvent(new FirebaseEvent.NotificationsOptin("email", "marketing", CustomerEmailPreference.Companion.frequency(frequency), null));

        viewModel.updateNotificationPreferences(RequestParamsFactory.buildEmailPreferencesParams(frequency));
    }

    public void onDismissButtonClicked() {
        dismiss();
    }

    private void setupViewModel() {
        // Scoped to the activity, so the same CustomerViewModel instance outlives the dialog and
        // is shared with anything else in the activity that asks for it.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(getActivity());
        viewModel = viewModelProvider.get(CustomerViewModel.class);
        observeEmailPreferences();
    }

    private void observeEmailPreferences() {
        // Tied to the view lifecycle, so the observer is inactive once the view is destroyed; a
        // frequency outside 0 to 3 leaves the checked button unchanged.
        viewModel.getEmailPreference().observe(getViewLifecycleOwner(), (CustomerEmailPreference preference) -> {
            switch (preference.getFrequency()) {
                case 1:
                    dailyEmailsRadioButton.setChecked(true);
                    break;
                case 2:
                    weeklyEmailsRadioButton.setChecked(true);
                    break;
                case 3:
                    monthlyEmailsRadioButton.setChecked(true);
                    break;
                case 0:
                    unsubscribeFromEmailsRadioButton.setChecked(true);
                    break;
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            // By show time the view is attached; its parent is the sheet container, whose
            // CoordinatorLayout params hold the behavior.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)((View)getView().getParent()).getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            // Skipping collapsed and setting STATE_EXPANDED opens the sheet at full height, and a
            // downward drag hides it instead of stopping at the peek height.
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
        // Each onCreateView makes a fresh unbinder, so each view's binding is released once.
        unbinder.unbind();
    }
}
