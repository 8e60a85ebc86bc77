package com.evvania.android.ui.checkout.summary;

import android.content.Context;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialRequest;
import android.credentials.CreateCredentialResponse;
import android.credentials.CredentialManager;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * The device's Credential Manager as on a phone with no password manager: saving the password
 * after sign-in ends in that error. Robolectric's own service never answers, so sign-in would wait.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class NoPasswordManager {
    @Implementation
    protected void createCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                    Executor executor, OutcomeReceiver<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialException(CreateCredentialException.TYPE_NO_CREATE_OPTIONS, "No password manager")));
    }
}
