/*
 * Wraps Google Identity One Tap and classic Google Sign-In for one activity and reports outcomes
 * through an optional callback. displayOneTapSignIn offers saved passwords and previously
 * authorized Google accounts, falls back to a sign-up request that offers any Google account, and
 * calls onFailure only if that also fails. signIn opens the classic account picker instead. Every
 * launched flow returns through the activity, which must forward its results to onActivityResult,
 * where the request code decides how the intent is parsed.
 */
package com.evvania.android.ui.account.auth

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

class GoogleAuthManager(private val activity: Activity) {
  interface GoogleAuthManagerCallback {
    fun onFailure()
    fun onSuccessWithGoogleCredentials(token: String)
    fun onSuccessWithEmailAndPasswordCredentials(email: String, password: String)
  }

  var callback: GoogleAuthManagerCallback? = null
  private val oneTapClient: SignInClient = Identity.getSignInClient(activity)
  private lateinit var oneTapSignInRequest: BeginSignInRequest
  private lateinit var oneTapSignUpRequest: BeginSignInRequest

  init {
    setupOneTapSignInRequest()
    setupOneTapSignUpRequest()
  }

  private fun setupOneTapSignInRequest() {
    // Accepts saved passwords and Google accounts already authorized for this app, with
    // auto-select allowing One Tap to skip the chooser when it finds a single match.
    oneTapSignInRequest = BeginSignInRequest.builder()
      .setPasswordRequestOptions(
        BeginSignInRequest.PasswordRequestOptions.builder()
          .setSupported(true)
          .build()
      )
      .setGoogleIdTokenRequestOptions(
        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
          .setSupported(true)
          .setServerClientId(Constants.GOOGLE_AUTH_ID)
          .setFilterByAuthorizedAccounts(true)
          .build()
      )
      .setAutoSelectEnabled(true)
      .build()
  }

  private fun setupOneTapSignUpRequest() {
    // Sign-up variant with no password option and no account filtering, so any Google account on
    // the device may be offered.
    oneTapSignUpRequest = BeginSignInRequest.builder()
      .setGoogleIdTokenRequestOptions(
        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
          .setSupported(true)
          .setServerClientId(Constants.GOOGLE_AUTH_ID)
          .setFilterByAuthorizedAccounts(false)
          .build()
      )
      .build()
  }

  fun displayOneTapSignIn() {
    oneTapClient.beginSignIn(oneTapSignInRequest)
      .addOnSuccessListener(activity) { result ->
        try {
          // The chosen credential comes back to the activity's onActivityResult under REQ_ONE_TAP.
          activity.startIntentSenderForResult(
            result.pendingIntent.intentSender, Constants.REQ_ONE_TAP,
            null, 0, 0, 0, null
          )
        } catch (e: IntentSender.SendIntentException) {
          Log.e("One Tap", "Couldn't start One Tap UI: ${e.localizedMessage}")
        }
      }
      .addOnFailureListener(activity) { e ->
        displayOneTapSignUp()
        // Any failure of the sign-in request leads to the sign-up attempt, and the callback is not
        // told at this point.
        Log.e("One Tap", e.localizedMessage)
      }
  }

  private fun displayOneTapSignUp() {
    oneTapClient.beginSignIn(oneTapSignUpRequest)
      .addOnSuccessListener(activity) { result ->
        try {
          activity.startIntentSenderForResult(
            result.pendingIntent.intentSender, Constants.REQ_ONE_TAP,
            null, 0, 0, 0
          )
        } catch (e: IntentSender.SendIntentException) {
          Log.e("One Tap", "Couldn't start One Tap UI: ${e.localizedMessage}")
        }
      }
      .addOnFailureListener(activity) { e ->
        Log.d("One Tap", e.localizedMessage)
        // This is the only One Tap failure that reaches the callback; errors while starting the
        // intent sender are just logged.
        callback?.onFailure()

      }
  }

  /**
   * Builds a fresh GoogleSignInClient asking for an ID token for GOOGLE_AUTH_ID and the email; the
   * result arrives under GOOGLE_SIGN_IN_CODE.
   */
  fun signIn() {
    val signInIntent = googleSignInClient(activity).signInIntent
    activity.startActivityForResult(signInIntent, Constants.GOOGLE_SIGN_IN_CODE)
  }

  fun saveCredentials(email: String, password: String) {
    val credentials = SignInPassword(email, password)
    val request = SavePasswordRequest.builder()
      .setSignInPassword(credentials)
      .build()

    // On success the save prompt is launched under RC_SAVE, which onActivityResult does not
    // handle, so its outcome is not reported.
    Identity.getCredentialSavingClient(activity).savePassword(request)
      .addOnSuccessListener { res ->
        activity.startIntentSenderForResult(
          res.pendingIntent.intentSender,
          Constants.RC_SAVE,
          null,
          0,
          0,
          0,
          null
        )
      }
      .addOnFailureListener {
        Log.e("exception", it.localizedMessage)
      }
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == Constants.GOOGLE_SIGN_IN_CODE) {
      try {
        val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        val idToken = account.idToken
        // An account without an ID token counts as a failure, because the token is all the
        // callback receives.
        if (idToken.isNullOrEmpty()) {
          callback?.onFailure()
        } else {
          callback?.onSuccessWithGoogleCredentials(idToken)
        }
      } catch (e: ApiException) {
        callback?.onFailure()
      }
    }

    if (requestCode == Constants.REQ_ONE_TAP) {
      try {
        val credential = oneTapClient.getSignInCredentialFromIntent(data)
        val idToken = credential.googleIdToken
        val username = credential.id
        val password = credential.password

        // The two checks run independently: a Google credential yields a token, a saved password
        // yields email and password, and a credential with neither triggers no callback.
        if (!idToken.isNullOrEmpty()) {
          callback?.onSuccessWithGoogleCredentials(idToken)
        }
        if (!password.isNullOrEmpty()) {
          callback?.onSuccessWithEmailAndPasswordCredentials(username, password)
        }
      } catch (e: ApiException) {
        // Cancellation and every other status code are reported the same way.
        when (e.statusCode) {
          CommonStatusCodes.CANCELED -> {
            callback?.onFailure()
          }
          else -> {
            callback?.onFailure()
          }
        }
      }
    }
  }

  private fun googleSignInClient(activity: Activity): GoogleSignInClient {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(Constants.GOOGLE_AUTH_ID)
      .requestEmail()
      .build()

    return GoogleSignIn.getClient(activity, gso)
  }

  /**
   * Signs out of the classic client, rebuilt with the same options, and of the One Tap client.
   */
  fun signOut() {
    googleSignInClient(activity).signOut()
    oneTapClient.signOut()
  }

  companion object {
    object Constants {
      /**
       * Request codes that tell the three flows apart in onActivityResult; GOOGLE_AUTH_ID is the
       * server client ID used for the ID token requests.
       */
      const val REQ_ONE_TAP = 5
      const val RC_SAVE = 6
      const val GOOGLE_SIGN_IN_CODE = 4
      const val GOOGLE_AUTH_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
    }
  }
}
