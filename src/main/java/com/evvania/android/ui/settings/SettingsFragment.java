/*
 * Shows the settings screen: a sign-out button, an app version label and four rows that open the
 * notification, terms and privacy screens. onCreateView binds the views, injects the repository
 * and token manager, then sets up a CustomerViewModel scoped to the hosting activity and
 * subscribes to its loading, error, SMS preference and logout streams for the life of the view.
 * Signing out shows the button's spinner, asks the view model to log out and clears the device
 * token. The later logout event makes the hosting activity finish the logout. onDestroyView
 * releases the bindings.
 */
package com.evvania.android.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.managers.notification.NotificationTokenManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseActivity;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.ActionButton;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment {
    @BindView(R.id.signoutButton) ActionButton signoutButton;
    @BindView(R.id.appVersionTextView) TextView appVersionTextView;

    /**
     * Filled by the inject call in onCreateView and must be set before setupViewModel hands it to
     * init.
     */
    @Inject CustomerRepository repository;
    @Inject NotificationTokenManager notificationTokenManager;

    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity that ask for
     * CustomerViewModel get this same instance.
     */
    private CustomerViewModel viewModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Views are bound first because the version text and the observer lambdas write to bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);

        // Runs after injection so that repository is already assigned when it is passed to init.
        setupViewModel();
        // The two format arguments are fixed literals placed into the app_version string resource.
        appVersionTextView.setText(getString(R.string.app_version, "7.8.0", 700));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. Observers registered with
        // getViewLifecycleOwner are removed when the view lifecycle ends, so they do not write to
        // the cleared views.
        unbinder.unbind();
    }

    @OnClick(R.id.signoutButton)
    public void onSignoutButtonClicked() {
        // The loading-state observer may later switch this spinner off.
        signoutButton.setLoading(true);
        // This only asks for the logout. The hosting activity logs the customer out when the
        // logout event arrives in observeLogout; that logout also tells the push and analytics
        // SDKs (CustomerManager.logoutCustomer).
        viewModel.logoutCustomer();
        // Runs straight after the logout request, without waiting for the logout event.
        notificationTokenManager.clearDeviceToken();
    }

    @OnClick(R.id.email_notifications_layout)
    public void onEmailNotificationsTapped() {
        navigateToScreen(Screen.notificationsSettingsEmail());
    }

    @OnClick(R.id.sms_notifications_layout)
    public void onSMSNotificationsTapped() {
        navigateToScreen(Screen.notificationsSettingsSMS());
    }

    @OnClick(R.id.terms_and_conditions_layout)
    public void onTermsAndConditionsTapped() {
        navigateToScreen(Screen.termsAndConditions());
    }

    @OnClick(R.id.privacy_policy_layout)
    public void onPrivacyPolicyTapped() {
        navigateToScreen(Screen.privacyPolicy());
    }

    private void navigateToScreen(Screen<?> screen) {
        // A new router and validator are built on each tap, so access is checked against whatever
        // customer CustomerManager holds at that moment.
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen(getActivity(), screen);
    }

    private void setupViewModel() {
        // init and loadCustomerPreferences run on every view creation, even when the
        // activity-scoped instance already existed.
        viewModel = ViewModelProviders.of(getActivity()).get(CustomerViewModel.class);
        viewModel.init(repository);
        viewModel.loadCustomerPreferences();

        observeLoadingState();
        observeErrorMessages();
        observeSMSPreferences();
        observeLogout();
    }

    private void observeLoadingState() {
        viewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), loading -> signoutButton.setLoading(loading));
    }

    private void observeErrorMessages() {
        // Each error message from the view model opens a dialog titled with the error string.
        viewModel.getErrorMessageLiveEvent().observe(getViewLifecycleOwner(), message -> showDialog(getString(R.string.error), message));
    }

    private void observeLogout() {
        // A logout happens only for a true value and only when the host is a BaseActivity; any
        // other event is dropped.
        viewModel.getLogoutCustomerLiveEvent().observe(getViewLifecycleOwner(), loggedOut -> {
            // Let the hosting activity log the customer out
            if (loggedOut && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).logoutCustomer();
            }
        });
    }

    private void observeSMSPreferences() {
        viewModel.getSMSPreference().observe(getViewLifecycleOwner(), customerSMSPreference -> {});
    }

}
