/*
 * Wraps the Credential Manager API so an activity can fetch a saved password or a Google ID token,
 * save a new password, and clear credential state. Each request runs asynchronously on a new
 * single-thread executor, and every result is posted back to the main thread through handler
 * before any caller code sees it. Successful lookups all pass through handleSignIn, which sorts
 * the returned credential into one of the Callback methods, while lookup errors go straight to
 * onFailure. The callback field is read only when a result is delivered, so it has to be assigned
 * before a request completes.
 */
package com.evvania.android.ui.account.auth

import android.app.Activity
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

import java.util.concurrent.Executors

class GoogleCredentialManager(private val activity: Activity) {
    /**
     * Bound to the main looper so that results arriving on executor threads are handed to callers
     * on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val credentialManager: CredentialManager = CredentialManager.create(activity)

    /**
     * Read at delivery time, not when the request starts: if it is null or replaced before a
     * result comes back, the result is dropped or goes to the new receiver.
     */
    var callback: Callback? = null

    /**
     * For each get request, handleSignIn or an onError handler calls at most one of these methods,
     * always on the main thread.
     */
    interface Callback {
        fun onSuccessWithGoogleCredentials(idToken: String)
        fun onSuccessWithEmailAndPasswordCredentials(email: String, password: String)
        fun onFailure()
    }

    /**
     * Offers both saved passwords and Google accounts in one request, so the reply may be either
     * kind and decides which callback fires. Only Google accounts already authorized for this app
     * are listed, and auto-select lets a single match come back without a chooser.
     */
    fun getCredentials() {
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(SERVER_CLIENT_ID)
            .setAutoSelectEnabled(true)
            .build()
        val getCredentialsRequest: GetCredentialRequest = GetCredentialRequest.Builder()
            .setCredentialOptions(listOf(GetPasswordOption(), googleIdOption))
            .build()
        credentialManager.getCredentialAsync(activity, getCredentialsRequest, CancellationSignal(), Executors.newSingleThreadExecutor(), object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
            override fun onError(e: GetCredentialException) {
                // Any get failure, including cancellation or no matching credential, collapses to
                // onFailure and the exception is not passed on.
                handler.post { callback?.onFailure() }
            }

            override fun onResult(result: GetCredentialResponse) {
                handler.post { handleSignIn(result) }
            }
        })
    }

    /**
     * Uses the same Google ID option as getCredentials but leaves out the password option, so a
     * successful reply is expected to carry a Google ID token.
     */
    fun signInWithGoogle() {
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(SERVER_CLIENT_ID)
            .setAutoSelectEnabled(true)
            .build()
        val getCredentialsRequest: GetCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        credentialManager.getCredentialAsync(activity, getCredentialsRequest, CancellationSignal(), Executors.newSingleThreadExecutor(), object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
            override fun onError(e: GetCredentialException) {
                handler.post { callback?.onFailure() }
            }

            override fun onResult(result: GetCredentialResponse) {
                handler.post { handleSignIn(result) }
            }
        })
    }


    /**
     * Runs on the main thread via handler. A PasswordCredential maps to the email-and-password
     * callback, using its id as the email. A CustomCredential of the Google ID token type is
     * parsed for its token, and every other shape ends in onFailure.
     */
    private fun handleSignIn(response: GetCredentialResponse) {
        // Handle the successfully returned credential.
        val credential: Credential = response.credential
        when (credential) {
            is PasswordCredential -> {
                val email = credential.id
                val password = credential.password
                callback?.onSuccessWithEmailAndPasswordCredentials(email, password)
            }
            is CustomCredential -> {
                if (credential.type == com.google.android.libraries.identity.googleid.GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // createFrom reads the token out of the credential's data bundle and
                        // throws GoogleIdTokenParsingException if the bundle cannot be parsed,
                        // which the catch below turns into onFailure.
                        val idToken: String = GoogleIdTokenCredential.createFrom(credential.data).idToken
                        callback?.onSuccessWithGoogleCredentials(idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.e("One Tap", "Received an invalid google id token response", e)
                        callback?.onFailure()
                    }
                } else {
                    Log.e("One Tap", "Unexpected type of credential")
                    callback?.onFailure()
                }
            }
            else -> {
                // Catch any unrecognized credential type here.
                Log.e("One Tap", "Unexpected type of credential")
                callback?.onFailure()
            }
        }
    }

    /**
     * The lambda parameter shadows the callback field. It is invoked once on the main thread
     * whether the save succeeds or fails, so callers learn only that the attempt finished.
     */
    fun saveCredentials(email: String, password: String, callback: () -> Unit) {
        credentialManager.createCredentialAsync(activity, CreatePasswordRequest(email, password), CancellationSignal(), Executors.newSingleThreadExecutor(), object : CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> {
            override fun onError(e: CreateCredentialException) {
                Log.e("One Tap", e.errorMessage.toString())
                handler.post { callback.invoke() }
            }

            override fun onResult(result: CreateCredentialResponse) {
                Log.e("One Tap", result.toString())
                handler.post { callback.invoke() }
            }
        })
    }

    /**
     * Clears the credential state held by the provider. Neither outcome reaches callback, so
     * callers get no completion signal.
     */
    fun signOut() {
        credentialManager.clearCredentialStateAsync(ClearCredentialStateRequest(), CancellationSignal(), Executors.newSingleThreadExecutor(), object : CredentialManagerCallback<Void?, ClearCredentialException> {
            override fun onError(e: ClearCredentialException) {
            }
            override fun onResult(result: Void?) {
            }
        })
    }

    companion object {
        /**
         * Server client ID passed to every GetGoogleIdOption built in this class.
         */
        private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    }
}
