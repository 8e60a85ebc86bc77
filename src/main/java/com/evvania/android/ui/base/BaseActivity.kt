package com.evvania.android.ui.base

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evvania.android.R
import com.evvania.android.event.CartUpdateEvent
import com.evvania.android.managers.AppManager
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.managers.notification.NotificationTokenManager
import com.evvania.android.util.BusProvider
import com.evvania.android.util.activity.setupToolbar
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * Base of the app's activities: the bus registration between onStart and onStop, error dialogs,
 * logout and the hooks the screens override (cart changes, an overlay closing).
 */
open class BaseActivity : AppCompatActivity() {

    /** Bound by ButterKnife (BaseActivity_ViewBinding) when the layout has R.id.toolbar. */
    @JvmField
    var toolbar: Toolbar? = null

    @Inject
    @JvmField
    var notificationTokenManager: NotificationTokenManager? = null

    /**
     * Otto only looks at the registered object's own class, so the base's subscription lives in
     * this object and the activity itself is registered for its subclass's subscriptions.
     */
    private val cartUpdateSubscriber = object {
        @Subscribe
        fun onCartUpdateEvent(event: CartUpdateEvent) {
            onCartUpdate(CustomerManager.getInstance().cartQuantity)
        }
    }

    override fun onStart() {
        super.onStart()
        BusProvider.getInstance().register(this)
        BusProvider.getInstance().register(cartUpdateSubscriber)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.getInstance().unregister(cartUpdateSubscriber)
        BusProvider.getInstance().unregister(this)
    }

    /** Client of the Smart Lock credentials API, built by initGoogleApiClient. */
    @JvmField
    var googleApiClient: GoogleApiClient? = null

    /**
     * Builds the Google API client with the credentials API; it connects and disconnects with this
     * activity.
     */
    fun initGoogleApiClient() {
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this) { }
            .addApi(Auth.CREDENTIALS_API)
            .build()
    }

    /** Called with the cart's quantity after the cart changed on another screen. */
    open fun onCartUpdate(quantity: Int) {}

    /** Called by bottom sheets shown over this screen when they close. */
    open fun onResumeFromOverlay() {}

    /** Syncs the device's push token with the customer when the token manager is present. */
    fun setupInitialConfig() {
        notificationTokenManager?.syncDeviceToken()
    }

    /**
     * Finishes every activity of the task, so the screens opened next start the app's main task
     * (Shop at its root).
     */
    fun startAppMainTask() {
        finishAffinity()
    }

    /** Shows an alert with an OK button; an empty title or message is left out. */
    fun showDialog(title: String?, message: String?) {
        if (isFinishing) return
        val builder = AlertDialog.Builder(this)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!message.isNullOrEmpty()) builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok), null)
        builder.show()
    }

    /** Uses the bound toolbar as the action bar, with an up button and the given title. */
    fun setupToolbarWithTitle(title: String?) {
        toolbar?.let { setupToolbar(it, title) }
    }

    /**
     * Clears the customer's session on this device and restarts the app in a new task at its
     * launcher, the landing screen. The web view calls it from a background thread when a page
     * logs the customer out.
     */
    fun logoutCustomer() {
        runOnUiThread {
            AppManager.logoutCustomer()
            packageManager.getLaunchIntentForPackage(packageName)?.let { launcher ->
                startActivity(Intent.makeRestartActivityTask(launcher.component))
            }
            finish()
        }
    }
}
