/*
 * Lets the user edit first name, last name and email. onCreateView binds views, injects the
 * repository, defers filling the fields from CustomerManager with a post, records the email shown
 * at open time, and builds both an auto-managed Google API client with the Credentials API and a
 * CustomerViewModel. A save validates the trimmed fields, sends them as a map through the view
 * model and shows a loading indicator. The result arrives as a UserInfoResponse on an Otto
 * @Subscribe method, which hides the indicator and then either confirms the update or shows the
 * error. After a success, a stored credential for the old email is deleted if the email has
 * changed.
 */
package com.evvania.android.ui.account.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvania.android.R;
import com.evvania.android.event.UserInfoResponse;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.BaseFragment;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.InfoView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import javax.inject.Inject;

public class AccountInformationFragment extends BaseFragment implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.firstNameEditText) EditText firstNameEditText;
    @BindView(R.id.lastNameEditText) EditText lastNameEditText;
    @BindView(R.id.emailEditText) EditText emailEditText;

    @Inject CustomerRepository repository;

    private Unbinder unbinder;
    private GoogleApiClient googleApiClient;
    private CustomerViewModel viewModel;
    /**
     * The email as it was when the view was created; after a successful update it is compared with
     * CustomerManager's email to detect a change. It is not refreshed after a save.
     */
    private String currentEmailAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account_information, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ((EvvaNia) getActivity().getApplication()).getAppComponent().inject(this);
        // Posting runs the field fill from the view's message queue after this method returns,
        // rather than during inflation.
        rootView.post(this::updateFieldsWithUserData);

        currentEmailAddress = CustomerManager.getInstance().getEmail();
        setupGoogleApi();
        setupViewModel();
        return rootView;
    }

    private void setupGoogleApi() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
        builder.addConnectionCallbacks(this);
        // enableAutoManage ties connecting and disconnecting to the activity's lifecycle and sends
        // unresolved connection failures to this fragment's onConnectionFailed.
        builder.enableAutoManage(getActivity(), this);
        builder.addApi(Auth.CREDENTIALS_API);
        googleApiClient = builder.build();
    }

    private void setupViewModel() {
        // Scoped to this fragment, so the instance survives configuration changes but is not
        // shared with the activity.
        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        viewModel.init(repository);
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

    /**
     * Example: with a@b captured at creation and c@d now in CustomerManager, a credential keyed by
     * a@b is deleted. If the two match, or nothing was captured, nothing is deleted.
     */
    private void deleteInvalidCredential() {
        if (!TextUtils.isEmpty(currentEmailAddress) && !currentEmailAddress.equals(CustomerManager.getInstance().getEmail())) {
            Credential credential = new Credential.Builder(currentEmailAddress).build();
            Auth.CredentialsApi.delete(googleApiClient, credential);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Releasing the auto-manage registration on the activity lets a recreated view call
        // enableAutoManage again on that same activity.
        if (googleApiClient != null) {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    /**
     * Only non-empty stored values are written, so an empty first name, for example, leaves that
     * field as the layout defines it.
     */
    private void updateFieldsWithUserData() {
        if (!TextUtils.isEmpty(CustomerManager.getInstance().getFirstName())) {
            firstNameEditText.setText(CustomerManager.getInstance().getFirstName());
        }

        if (!TextUtils.isEmpty(CustomerManager.getInstance().getLastName())) {
            lastNameEditText.setText(CustomerManager.getInstance().getLastName());
        }

        if (!TextUtils.isEmpty(CustomerManager.getInstance().getEmail())) {
            emailEditText.setText(CustomerManager.getInstance().getEmail());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes sure no loading indicator is showing when the fragment becomes visible.
        showLoadingIndicator(false);
    }

    @OnClick(R.id.saveButton)
    public void onSaveButtonClicked() {
        saveUserInfo();
    }

    @OnClick(R.id.changePasswordHeaderTV)
    public void onChangePasswordButtonClicked() {
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }

    private void saveUserInfo() {
        if (fieldsAreValid()) {
            String firstName = firstNameEditText.getText().toString().trim();
            String lastName = lastNameEditText.getText().toString().trim();
            String email = emailEditText.getText().toString().trim();

            // The keys firstname, lastname and email are the exact names the view model receives;
            // the values are the trimmed field texts.
            HashMap<String, Object> params = new HashMap<>();
            params.put("firstname", firstName);
            params.put("lastname", lastName);
            params.put("email", email);

            viewModel.updateCustomerPersonalInfo(params);
            // The indicator stays on until onUserUpdateCallback hides it.
            showLoadingIndicator(true);
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one dialog appears. For
     * example, an empty first name together with a bad email shows only the first-name message.
     * Text made only of spaces counts as empty once trimmed.
     */
    private boolean fieldsAreValid() {
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();

        if (TextUtils.isEmpty(firstName)) {
            showDialog(getString(R.string.error), getString(R.string.first_name_missing));
            return false;
        }
        if (TextUtils.isEmpty(lastName)) {
            showDialog(getString(R.string.error), getString(R.string.last_name_missing));
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            showDialog(getString(R.string.error), getString(R.string.email_missing));
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString().trim()).matches()) {
            showDialog(getString(R.string.error), getString(R.string.please_enter_valid_email));
            return false;
        }
        return true;
    }

    /**
     * Called when the event bus the fragment is registered on delivers a UserInfoResponse. On
     * success, credential cleanup runs before the confirmation; on failure, the server's
     * errorMessage is shown as it is.
     */
    @Subscribe
    public void onUserUpdateCallback(UserInfoResponse success) {
        showLoadingIndicator(false);
        if (success.success) {
            deleteInvalidCredential();
            InfoView.displayInfoView(getActivity(), getString(R.string.profile_updated));
        } else {
            showDialog(getString(R.string.error), success.errorMessage);
        }
    }
}
