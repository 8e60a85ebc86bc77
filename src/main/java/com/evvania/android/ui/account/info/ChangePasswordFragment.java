/*
 * Collects the current, new and confirmation passwords, checks them and asks CustomerViewModel to
 * change the password. The view model reports back through three LiveData streams observed against
 * the view lifecycle. Loading state drives the indicator, error messages open a dialog, and a true
 * success flag saves the new password through the Credentials API, shows a confirmation and resets
 * the fields. An auto-managed GoogleApiClient supports that save and is released when the view is
 * destroyed.
 */
package com.evvania.android.ui.account.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.evvania.android.R;
import com.evvania.android.api.RequestParamsFactory;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.StringUtils;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.FloatLabelLayout;
import com.evvania.android.widget.InfoView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private ActionButton saveButton;
    private EditText currentPasswordEditText;
    private EditText newPasswordEditText;
    private EditText confirmNewPasswordEditText;
    private FloatLabelLayout currentPasswordHolder;
    private FloatLabelLayout newPasswordHolder;
    private FloatLabelLayout confirmNewPasswordHolder;
    private View containerLayout;

    @Inject CustomerRepository repository;
    /**
     * Set on each submit attempt and read later by the success observer, so the saved credential
     * uses the password that was submitted even if the fields change afterwards.
     */
    String newPassword;

    private CustomerViewModel viewModel;
    private GoogleApiClient googleApiClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);
        setupViewModel();

        containerLayout = rootView.findViewById(R.id.changePasswordContainerRL);

        currentPasswordHolder = rootView.findViewById(R.id.currentPasswordHolder);
        newPasswordHolder = rootView.findViewById(R.id.newPasswordHolder);
        confirmNewPasswordHolder = rootView.findViewById(R.id.confirmNewPasswordHolder);

        currentPasswordEditText = rootView.findViewById(R.id.currentPasswordEditText);
        newPasswordEditText = rootView.findViewById(R.id.newPasswordEditText);
        confirmNewPasswordEditText = rootView.findViewById(R.id.confirmNewPasswordEditText);
        saveButton = rootView.findViewById(R.id.saveButton);
        // The fragment itself is the click listener; onClick ignores which view was tapped because
        // this is the only view registered.
        saveButton.setOnClickListener(this);
        setupGoogleApi();
        return rootView;
    }

    private void setupGoogleApi() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
        builder.addConnectionCallbacks(this);
        builder.enableAutoManage(getActivity(), this);
        builder.addApi(Auth.CREDENTIALS_API);
        googleApiClient = builder.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (googleApiClient != null) {
            // Releasing the auto-manage registration lets a recreated view register the client
            // with the same activity again.
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    private void setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        viewModel.init(repository);

        observeLoadingState();
        observeErrorMessage();
        observeChangePasswordUpdate();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onClick(View v) {
        updatePassword();
    }

    /**
     * Every value is trimmed before the checks run, so "abc " and "abc" count as a match. The
     * comparison is case-sensitive. The first failing check shows its dialog and stops the
     * request.
     */
    private void updatePassword() {
        String currentPassword = currentPasswordEditText.getText().toString().trim();
        newPassword = newPasswordEditText.getText().toString().trim();
        String confirmNewPassword = confirmNewPasswordEditText.getText().toString().trim();

        if (TextUtils.isEmpty(currentPassword)) {
            showDialog(getString(R.string.error), getString(R.string.current_password_missing));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showDialog(getString(R.string.error), getString(R.string.new_password_missing));
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            showDialog(getString(R.string.error), getString(R.string.confirm_new_password_missing));
            return;
        }
        if (!newPassword.equals(confirmNewPassword)) {
            showDialog(getString(R.string.error), getString(R.string.new_passwords_dont_match));
            return;
        }

        viewModel.changePassword(currentPassword, newPassword);
    }

    private void observeLoadingState() {
        // Each emitted loading value is passed straight to showLoadingIndicator.
        viewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), this::showLoadingIndicator);
    }

    private void observeErrorMessage() {
        viewModel.getErrorMessageLiveEvent().observe(getViewLifecycleOwner(), errorMessage -> {
            // Null or empty messages are ignored, so no blank error dialog appears.
            if (!StringUtils.isEmpty(errorMessage)) showDialog(getString(R.string.error), errorMessage);
        });
    }

    private void observeChangePasswordUpdate() {
        viewModel.getChangePasswordSuccessful().observe(getViewLifecycleOwner(), passwordUpdatedSuccessfully -> {
            // Only a true value acts; a false value leaves the fields and the credential
            // untouched.
            if (passwordUpdatedSuccessfully) {
                // Pairs the email currently held by CustomerManager with the password captured at
                // submit time.
                saveCredential(CustomerManager.getInstance().getEmail(), newPassword);
                InfoView.displayInfoView(getActivity(), getString(R.string.password_updated));
                resetFields();
            }
        });
    }

    private void resetFields() {
        // Focus moves to the container before the holders are reset, so none of the password
        // fields keeps focus.
        containerLayout.requestFocus();
        currentPasswordHolder.reset();
        newPasswordHolder.reset();
        confirmNewPasswordHolder.reset();
    }

    private void saveCredential(String email, String password) {
        // The save is skipped without notice when either value is empty or the client is not
        // connected, and its result is not checked.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && googleApiClient.isConnected()) {
            Credential.Builder builder = new Credential.Builder(email);
            builder.setPassword(password);
            Credential credential = builder.build();
            Auth.CredentialsApi.save(googleApiClient, credential);
        }
    }
}
