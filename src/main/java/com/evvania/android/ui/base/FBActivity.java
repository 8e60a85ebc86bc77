/*
 * A base activity for Facebook login. It registers a login callback in onCreate, forwards activity
 * results to the SDK, and on success asks the Graph API for the user's email. Subclasses call
 * requestFacebookToken to start the flow. They override authWithFacebook, which receives the email
 * and access token, and onRequestFacebookTokenFailure, which handles failure; both are empty here.
 */
package com.evvania.android.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.evvania.android.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class FBActivity extends BaseActivity {
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before any login so that onActivityResult hands the result to the same
        // manager that holds the callback.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                            // A missing profile, or one without an email field, is treated as
                            // failure because authWithFacebook needs the address.
                            if (object == null || !object.has("email")) {
                                onRequestFacebookTokenFailure();
                                return;
                            }

                            String email = object.optString("email");

                            authWithFacebook(email, loginResult.getAccessToken().getToken());
                        });

                        // Limits the me request to the email field.
                        Bundle params = new Bundle();
                        params.putString("fields", "email");
                        request.setParameters(params);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        onRequestFacebookTokenFailure();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        onRequestFacebookTokenFailure();
                        // Only an error also shows the connection dialog; a cancel reports failure
                        // without any message.
                        showDialog(getString(R.string.error), getString(R.string.connection_error));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exceptions from either the superclass or the callback manager are caught and ignored.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            // Nothing to do here
        }
    }

    protected void requestFacebookToken() {
        // Requests the public_profile and email read permissions. The outcome returns through
        // onActivityResult to the callback registered in onCreate.
        LoginManager.getInstance().logInWithReadPermissions(FBActivity.this, Arrays.asList("public_profile", "email"));
    }

    protected void authWithFacebook(String fbEmail, String fbToken) {}

    protected void onRequestFacebookTokenFailure() {}
}
