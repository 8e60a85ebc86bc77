package com.evvania.android.ui.landing;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.evvania.android.R;
import com.evvania.android.analytics.AnalyticsManager;
import com.evvania.android.data.AuthType;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.interfaces.SignFormInterface;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.base.FBActivity;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.util.Config;
import com.evvania.android.util.ViewUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvingResultCallbacks;
import com.google.android.gms.common.api.Status;

import javax.inject.Inject;

/**
 * Base class for the onboarding screens. It wires form callbacks to CustomerViewModel and handles
 * Smart Lock credential reads, saves and email hints. Subclasses supply the UI through the
 * abstract methods.
 */
public abstract class OnboardingBaseActivity extends FBActivity implements SignFormInterface {

    // Request codes for the Smartlock flows.
    private static final int RC_SAVE = 1;
    private static final int RC_HINT = 2;
    private static final int RC_READ = 3;

    @Inject CustomerRepository repository;
    private CustomerViewModel viewModel;
    private String email;
    private String password;
    private boolean loggedInUsingSmartlock;
    private boolean shouldLoadCredentials;
    boolean isResolving;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EvvaNia) getApplication()).getAppComponent().inject(this);
        // Injection must come first, because setup passes repository into the view model.
        setup();
    }

    protected void setup() {
        // The provider returns the same view model across configuration changes, so its LiveData
        // survives rotation. init only re-sets the repository.
        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        viewModel.init(repository);

        // Defaults to true when the launching intent has no "load_credentials" extra.
        shouldLoadCredentials = getIntent().getBooleanExtra("load_credentials", true);
        // Runs in onCreate, before onStart can use googleApiClient in requestCredentials.
        initGoogleApiClient();

        observeAuthenticationStatus();
        observeResetPasswordResponse();
        observeIfCustomerIsExisting();
        observeErrors();
    }

    protected void observeErrors() {
        viewModel.getErrorMessageLiveEvent().observe(this, errorMessage -> {
            showDialog(getString(R.string.error), errorMessage);
        });
    }

    protected void observeAuthenticationStatus() {
        viewModel.getAuthenticationStatus().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    handleSuccessfulAuthentication(resource.data);
                    break;
                case ERROR:
                    handleAuthenticationFailure();
                    break;
            }
        });
    }

    protected void observeResetPasswordResponse() {
        viewModel.getResetPasswordEmailSent().observe(this, isSuccessful -> {
            onResetPasswordCallback(isSuccessful);
        });
    }

    protected void observeIfCustomerIsExisting() {
        viewModel.getCustomerStatus().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    boolean isExisting = resource.data;
                    if (isExisting) {
                        showLoginForm();
                    } else {
                        showSignupForm();
                    }
                    break;
                case ERROR:
                    showEmailValidationForm();
                    break;
            }
        });
    }

    @Override protected void onStart() {
        super.onStart();

        // Credentials are requested only while no resolution is pending, and only until a read or
        // hint result clears shouldLoadCredentials. Every other path must re-enable content, or
        // the screen stays hidden.
        if (!isResolving && shouldLoadCredentials && Config.smartLockIsEnabled()) {
            requestCredentials();
        } else {
            canDisplayContent(true);
        }
    }

    /**
     * When user taps the "Continue with Facebook" button.
     */
    public void onContinueWithFacebookTapped() {
        requestFacebookToken();
        AnalyticsManager.trackFacebookButtonTap(getApplicationContext());
    }

    /**
     * Authenticates with the backend using the token obtained from the Facebook SDK.
     */
    @Override protected void authWithFacebook(String email, String token) {
        super.authWithFacebook(email, token);
        // Kept for saveCredential after success. The password is not set here because Facebook
        // credentials are saved without one.
        this.email = email;
        viewModel.authenticateWithFacebook(token, AnalyticsManager.getAppsFlyerInstallParams(getApplicationContext()));
    }

    /**
     * Callback for the submitted email and password, will trigger authentication.
     *
     * @param email    Email address to authenticate with.
     * @param password Password to authenticate with.
     */
    @Override
    public void onLoginSubmit(String email, String password) {
        // Stored so the credential can be saved once the asynchronous login succeeds.
        this.email = email;
        this.password = password;
        viewModel.login(email, password);
    }

    @Override
    public void onRegisterSubmit(String email, String password) {
        this.email = email;
        this.password = password;

        viewModel.signup(email, password, AnalyticsManager.getAppsFlyerInstallParams(getApplicationContext()));
    }

    @Override
    public void onResetPasswordSubmit(String email) {
        viewModel.resetPassword(email);
    }

    /**
     * Show a dialog when an invalid field is detected.
     *
     * @param message message for the error dialog.
     */
    @Override
    public void onFieldError(String message) {
        showDialog(getString(R.string.error), message);
    }

    @Override public void onDismiss() {

    }

    /**
     * Callback handler for the result of the email verification form.
     */
    @Override
    public void onVerifyEmailAddressSubmit(String email) {
        viewModel.validateIsExistingCustomer(email);
    }

    /**
     * Authentication callback, tracks the event, saves the credential and navigates further.
     */
    private void handleSuccessfulAuthentication(AuthType authenticationType) {
        ViewUtils.hideKeyboard(this);
        AnalyticsManager.trackAuthenticationSuccessful(authenticationType);

        // Runs for every auth type with the last stored email and password.
        // getCredentialForAuthType decides whether the password is included.
        saveCredential(email, password, authenticationType);

        // Java matches case labels wherever default appears. Only the two signup types without a
        // deeplink go to proceedToNextScreen.
        switch (authenticationType) {
            default:
                NavigationUtils.INSTANCE.navigateToLandingPage(this);
                break;
            case SIGN_UP:
            case SIGN_UP_WITH_FACEBOOK:
                if (getIntent().getData() != null) {
                    NavigationUtils.INSTANCE.navigateToLandingPage(this);
                } else {
                    proceedToNextScreen();
                }
                break;
        }
    }

    private void handleAuthenticationFailure() {
        ViewUtils.hideKeyboard(this);
        onAuthenticationFailure();
    }

    /*
     * Smartlock.
     */

    /**
     * Callback from authentication (if available).
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hint results carry only an email, while read results may carry a full credential.
        boolean emailHintPicker = requestCode == RC_HINT;

        switch (requestCode) {
            case RC_READ:
            case RC_HINT:
                // Cleared even on cancel, so onStart does not prompt again after the user has
                // answered once.
                shouldLoadCredentials = false;
                if (resultCode == RESULT_OK) {
                    // data is read only on RESULT_OK, because other results may deliver a null
                    // intent.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    processRetrievedCredential(credential, emailHintPicker);
                }
                // Cleared for every outcome, so resolveResult does not block a later resolution.
                isResolving = false;
                break;
            case RC_SAVE:
                isResolving = false;
                break;
        }
    }

    private void requestCredentials() {
        // Content stays hidden until the callback below re-enables it.
        canDisplayContent(false);

        CredentialRequest.Builder builder = new CredentialRequest.Builder();
        builder.setPasswordLoginSupported(true);
        builder.setAccountTypes(IdentityProviders.GOOGLE, IdentityProviders.FACEBOOK);

        Auth.CredentialsApi.request(googleApiClient, builder.build()).setResultCallback(
            (result) -> {
                // Re-enabled on every outcome, because a pending resolution shows its own UI.
                canDisplayContent(true);
                Status status = result.getStatus();
                if (status.isSuccess()) {
                    // Successfully read the credential without any user interaction, this
                    // means there was only a single credential and the user has auto
                    // sign-in enabled.
                    processRetrievedCredential(result.getCredential(), false);
                } else {
                    // Reading the credential requires a resolution, which means the user
                    // may need to select a credential from a dialog or log in from an
                    // interstitial screen.
                    if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        resolveResult(status, RC_READ);
                    } else {
                        // Other failures are only logged, with no retry, and the user continues
                        // without Smart Lock.
                        Log.w("error", "Unexpected status code: " + status.getStatusCode() + " message "
                            + status.getStatusMessage());
                    }
                }
            });
    }

    /*
     * Save credentials to Smartlock.
     */

    protected void saveCredential(String email, String password, AuthType authenticationType) {
        if (!Config.smartLockIsEnabled()) {
            return;
        }

        Credential newCredential = getCredentialForAuthType(email, password, authenticationType);

        // Skipped silently while the client is not connected. ResolvingResultCallbacks may start a
        // resolution with RC_SAVE, which is handled in onActivityResult.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Auth.CredentialsApi.save(googleApiClient, newCredential)
                .setResultCallback(new ResolvingResultCallbacks<Status>(this, RC_SAVE) {
                    @Override
                    public void onSuccess(@NonNull Status status) {
                        AnalyticsManager.trackSaveCredentials(OnboardingBaseActivity.this.getApplicationContext(),
                            true);
                    }

                    @Override
                    public void onUnresolvableFailure(@NonNull Status status) {
                        AnalyticsManager.trackSaveCredentials(OnboardingBaseActivity.this.getApplicationContext(),
                            false);
                    }
                });
        }
    }

    private Credential getCredentialForAuthType(String email, String password, AuthType authenticationType) {
        Credential.Builder builder;

        // Only LOGIN and SIGN_UP store a password. Every other type is saved as a Facebook account
        // credential; for example, SIGNUP_WITH_FACEBOOK yields an id with no password.
        if (authenticationType == AuthType.LOGIN || authenticationType == AuthType.SIGN_UP) {
            builder = new Credential.Builder(email);
            builder.setPassword(password);
            return builder.build();
        }

        builder = new Credential.Builder(email);
        builder.setAccountType(IdentityProviders.FACEBOOK);

        return builder.build();
    }

    private void processRetrievedCredential(Credential credential, boolean emailHintPicker) {
        // Only a read credential marks the session as Smart Lock and triggers a login. A hint only
        // supplies an email.
        if (!emailHintPicker) {
            loggedInUsingSmartlock = true;

            // Facebook credentials carry no password, so they go to the Facebook flow.
            if (IdentityProviders.FACEBOOK.equals(credential.getAccountType())) {
                onSmartlockCanLoginWithFacebook();
            } else {
                onSmartlockCanLoginWithEmail(credential.getId(), credential.getPassword());
            }
        } else {
            onSmartlockEmailHintObtained(credential.getId());
        }
    }

    /**
     * Attempt to resolve a non-successful Status from an asynchronous request.
     *
     * @param status the Status to resolve.
     */
    private void resolveResult(Status status, int requestCode) {
        // We don't want to fire multiple resolutions at once since that can result in stacked
        // dialogs after rotation or another similar event.
        if (isResolving) {
            return;
        }

        // A status without a resolution, or one whose launch throws, is dropped, and isResolving
        // stays false.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this, requestCode);
                // Set only after the launch succeeds, so a failed launch does not block future
                // resolutions.
                isResolving = true;
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }

    /*
     * Google's own email picker.
     */

    /**
     * Request hint for userName.
     */
    public void loadEmailHints() {
        if (!Config.smartLockIsEnabled()) {
            return;
        }

        // Create a HintRequest requesting only email addresses
        HintRequest.Builder builder = new HintRequest.Builder();

        // Display Cancel button in picker
        CredentialPickerConfig.Builder cpccb = new CredentialPickerConfig.Builder();
        cpccb.setShowCancelButton(true);
        builder.setHintPickerConfig(cpccb.build());

        builder.setEmailAddressIdentifierSupported(true);

        // Build the hint request
        HintRequest hintRequest = builder.build();
        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);

        // Request the userName hint
        try {
            startIntentSenderForResult(intent.getIntentSender(), RC_HINT, null, 0, 0, 0);
            // Set only once the picker has launched, and cleared again in onActivityResult.
            isResolving = true;
        } catch (IntentSender.SendIntentException e) {
            isResolving = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the fade replaces the default exit animation.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit);
    }

    /*
     * Abstract methods.
     */

    /**
     * Handler for Smartlock auth if user has a Facebook credential.
     */
    public abstract void onSmartlockCanLoginWithFacebook();

    /**
     * Handler for Smartlock auth if user has an email credential.
     *
     * @param email    Email address.
     * @param password User password.
     */
    public abstract void onSmartlockCanLoginWithEmail(String email, String password);

    /**
     * Handler for Smartlock email hint picker.
     */
    public abstract void onSmartlockEmailHintObtained(String email);

    /**
     * Handler when authentication is not successful.
     */
    public abstract void onAuthenticationFailure();

    /**
     * Handler when registration was successful and there is no deeplink to follow.
     */
    public abstract void proceedToNextScreen();

    /**
     * Toggles whether the content can be displayed.
     */
    public abstract void canDisplayContent(boolean setEnabled);

    /**
     * Show login form.
     */
    public abstract void showLoginForm();

    /**
     * Show signup form.
     */
    public abstract void showSignupForm();

    /**
     * Show a form to validate email address.
     */
    public abstract void showEmailValidationForm();

    /**
     * Handler when the reset password is done.
     */
    public abstract void onResetPasswordCallback(boolean isSuccessful);
}
