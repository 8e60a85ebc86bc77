/*
 * Lets a user set a new password from a reset link and be signed in. The link arrives as the
 * "link" extra written by newIntent. onCreate injects the repository, binds the views, hands the
 * repository to the view model and starts observing its authentication status. Tapping submit
 * takes the token query parameter from the link and passes it, with the typed password, to the
 * view model. The observer then opens the landing page on success, or clears the button's loading
 * state and shows an error dialog on failure.
 */
package com.evvania.android.ui.landing.resetpassword;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.deeplink.NavigationUtils;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.ui.landing.CustomerViewModel;
import com.evvania.android.util.EvvaNia;
import com.evvania.android.widget.ActionButton;

import javax.inject.Inject;

public class ResetPasswordAndLoginCustomerActivity extends AppCompatActivity {
    @Inject CustomerRepository repository;
    @BindView(R.id.button_submit) ActionButton submitButton;
    @BindView(R.id.edittext_password) EditText passwordEditText;

    private CustomerViewModel viewModel;
    private String resetPasswordLink;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EvvaNia) getApplication()).getAppComponent().inject(this);
        setContentView(R.layout.activity_reset_password_and_login);
        ButterKnife.bind(this);
        // Read once here and kept in a field, so submitClick can parse it on every tap.
        resetPasswordLink = getIntent().getStringExtra("link");

        viewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        viewModel.init(repository);
        observeAuthenticationResponse();
    }

    protected void observeAuthenticationResponse() {
        // The activity is the lifecycle owner, so updates only arrive while it is active; any
        // status other than SUCCESS or ERROR changes nothing.
        viewModel.getAuthenticationStatus().observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    NavigationUtils.INSTANCE.navigateToLandingPage(this);
                    break;
                case ERROR:
                    submitButton.setLoading(false);
                    showDialog(getString(R.string.error), resource.message);
                    break;
            }
        });
    }

    @OnClick(R.id.button_submit) public void submitClick() {
        Uri uri = Uri.parse(resetPasswordLink);
        String id = uri.getQueryParameter("id");
        // For a link ending in "?id=7&token=abc" this gives "abc"; if the link has no token
        // parameter the result is null.
        String token = uri.getQueryParameter("token");
        String newPassword = passwordEditText.getText().toString();
        viewModel.resetPasswordAndLogin(token, newPassword);
        // Only the ERROR branch of the observer turns the loading state off again.
        submitButton.setLoading(true);
    }

    /**
     * A tap on the background closes the screen without submitting.
     */
    @OnClick(R.id.background) public void backgroundClick() {
        finish();
    }

    public static Intent newIntent(Context context, String resetPasswordLink) {
        Intent intent = new Intent(context, ResetPasswordAndLoginCustomerActivity.class);
        // The key must match the one onCreate reads.
        intent.putExtra("link", resetPasswordLink);
        return intent;
    }

    private void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.setMessage(message);
        builder.show();
    }
}
