/*
 * Lets a user set a new password from a reset link and then be signed in. onCreate injects the
 * repository, binds the views, reads the link from the launching intent, hands the repository to
 * the shared CustomerViewModel and subscribes to its status and error streams. A submit tap pulls
 * the token out of the link and sends it with the typed password to the view model, and the button
 * shows loading until a result comes back. SUCCESS moves on to the landing page, while ERROR stops
 * the loading state and the error stream shows the message in a dialog.
 */
package com.evvania.android.ui.landing.resetpassword;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.ActionButton;

public class ResetPasswordActivity extends AppCompatActivity {
    /**
     * Extra key shared by newIntent and onCreate; both sides must use the same value or the link
     * arrives as null.
     */
    private static final String INTENT_RESET_PASSWORD_LINK_EXTRA = "link";

    @BindView(R.id.submitButton) ActionButton submitButton;
    @BindView(R.id.password) EditText passwordEditText;
    @Inject CustomerRepository repository;

    private CustomerViewModel viewModel;
    private String resetPasswordLink;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EvvaNia) getApplication()).getAppComponent().inject(this);
        setContentView(R.layout.activity_reset_password);
        // Binding needs the views from setContentView, so it has to come after it.
        ButterKnife.bind(this);

        // Only set when the activity is started through newIntent; submitClick parses this value.
        resetPasswordLink = getIntent().getStringExtra(INTENT_RESET_PASSWORD_LINK_EXTRA);

        // The provider keeps the same view model across configuration changes, so after a rotation
        // init runs again on the existing instance.
        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        viewModel.init(repository);

        observeAuthenticationResponse();
        observeErrorMessage();
    }

    protected void observeAuthenticationResponse() {
        // Observing with the activity as lifecycle owner delivers results only while it is active;
        // any status other than SUCCESS or ERROR is ignored.
        viewModel.getAuthenticationStatus().observe(ResetPasswordActivity.this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    NavigationUtils.INSTANCE.navigateToLandingPage(ResetPasswordActivity.this);
                    break;
                case ERROR:
                    // Re-enables the button so the user can retry; the error text itself arrives
                    // through observeErrorMessage.
                    submitButton.setLoading(false);
                    break;
                default:
                    break;
            }
        });
    }

    protected void observeErrorMessage() {
        viewModel.getErrorMessageLiveEvent().observe(this, error -> showDialog(getString(R.string.error), error));
    }

    @SuppressWarnings("unused") @OnClick(R.id.submitButton) public void submitClick() {
        // The token travels as a query parameter of the reset link
        String resetPasswordToken = Uri.parse(resetPasswordLink).getQueryParameter("reset_password_token");
        // The password the user typed in this screen, sent as the new password; a missing token
        // query parameter reaches the view model as null.
        String currentPassword = passwordEditText.getText().toString();

        viewModel.resetPasswordAndLogin(resetPasswordToken, currentPassword);
        // Loading is cleared only on ERROR; on SUCCESS the activity navigates away instead.
        submitButton.setLoading(true);
    }

    @SuppressWarnings("unused") @OnClick(R.id.background) public void backgroundClick() {
        // Tapping outside the form closes the screen without submitting.
        finish();
    }

    public static Intent newIntent(Context context, String link) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(INTENT_RESET_PASSWORD_LINK_EXTRA, link);
        return intent;
    }

    private void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        // A null listener means OK just dismisses the dialog.
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(message);
        builder.show();
    }
}
