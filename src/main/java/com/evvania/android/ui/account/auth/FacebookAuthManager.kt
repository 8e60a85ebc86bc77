/*
 * Wraps Facebook SDK login for the auth screen. signIn requests the public_profile and email
 * permissions and registers a handler on this manager's CallbackManager. The host Activity must
 * forward onActivityResult so that the handler receives the login result. A successful login
 * reaches callback only after a Graph request confirms an email, and signOut ends the SDK session.
 */
package com.evvania.android.ui.account.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookAuthManager(private val activity :Activity) {
    /**
     * Created once per manager, so the instance that receives onActivityResult is the one whose
     * handler was registered in signIn.
     */
    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Assigned by AuthViewModel; while it is null, a confirmed token is dropped without notice.
     */
    var callback: FacebookAuthManagerCallback? = null

    interface FacebookAuthManagerCallback {
        fun onSuccess(token: String)
    }

    fun signIn() {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))

        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // Only report success once the Graph API confirms an email is available
                    val graphRequest = GraphRequest.newMeRequest(loginResult.accessToken) { json, _ ->
                        if (json != null && json.has("email")) {
                            callback?.onSuccess(loginResult.accessToken.token)
                        }
                    }

                    val parameters = Bundle()
                    parameters.putString("fields", "email")
                    graphRequest.parameters = parameters
                    // Runs asynchronously, so callback fires later from the Graph response handler
                    // and not from within onSuccess.
                    graphRequest.executeAsync()
                }

                override fun onCancel() {
                }

                override fun onError(e: FacebookException) {
                }
            })
    }

    /**
     * Must be called from the host Activity's onActivityResult, or the login handler never runs.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun signOut() {
        LoginManager.getInstance()?.logOut()
    }
}
