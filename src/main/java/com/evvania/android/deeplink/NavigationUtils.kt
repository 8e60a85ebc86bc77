/*
 * Launches activities for navigation: the landing and order-details screens, restarting the app's
 * task, handing off to email, store or messaging apps, and mapping navigation menu ids to Screen
 * values. Each helper starts its intents from the given activity, and several finish that activity
 * afterward. Only the Play Store and refund-email helpers catch launch failures.
 */
package com.evvania.android.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.core.app.TaskStackBuilder

import com.evvania.android.LandingActivity
import com.evvania.android.R
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.order.details.OrderDetailsActivity
import com.evvania.android.ui.shop.ShopActivity

object NavigationUtils {

    /**
     * Redirects the user to the Landing Page Activity.
     */
    fun navigateToLandingPage(activity: Activity) {
        val intent = Intent(activity, LandingActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Redirects the user to order details screen.
     */
    fun navigateToOrderDetailsScreenWithNewTaskStack(activity: Activity, orderId: String?) {
        // A null or empty id does nothing and leaves the current activity open.
        if (orderId != null && orderId.isNotEmpty()) {
            // The stack places ShopActivity under OrderDetailsActivity, so Back from the order
            // details returns to the shop rather than to the caller, which is finished right
            // after.
            TaskStackBuilder.create(activity).apply {
                addNextIntent(Intent(activity, ShopActivity::class.java))
                addNextIntent(OrderDetailsActivity.newIntent(activity, orderId))
                startActivities()
            }
            activity.finish()
        }
    }

    fun restartApplication(activity: Activity?) {
        activity?.apply {
            val restartIntent = Intent(this, LandingActivity::class.java)
            // makeRestartActivityTask builds an intent that clears the existing task and starts
            // LandingActivity as its new root; a null activity makes the whole call do nothing.
            val mainIntent = Intent.makeRestartActivityTask(restartIntent.component)
            startActivity(mainIntent)
        }
    }

    /**
     * Opens the Messenger app, then restarts this app.
     */
    fun openMessengerAppAndRestartApplication(activity: Activity) {
        // getLaunchIntentForPackage returns null when the package is not installed, in which case
        // only the restart happens.
        activity.packageManager.getLaunchIntentForPackage("com.facebook.orca")?.let { activity.startActivity(it) }
        restartApplication(activity)
    }

    /**
     * Get Intent for external email client.
     */
    private fun getIntentForExternalEmailClient(activity: Activity, email: String): Intent {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps; the subject comes
        // from a string resource formatted with two fixed arguments.
        return Intent(Intent.ACTION_SENDTO).apply {
            val uriText = String.format(
                    "mailto:%s?subject=%s",
                    email,
                    activity.getString(R.string.feedback_email_subject, "7.8.0", 700)
            )

            data = Uri.parse(uriText)
        }
    }

    /**
     * Redirects the user to selected email client.
     */
    fun navigateToExternalEmailClient(activity: Activity, email: String) {
        val sendIntent = Intent.createChooser(getIntentForExternalEmailClient(activity, email), activity.getString(R.string.send_email))
        activity.startActivity(sendIntent)
    }

    /**
     * Redirects the user to landing page and closes all tasks.
     */
    fun navigateToLandingPageAndRestartTask(activity: Activity) {
        // TaskStackBuilder.startActivities launches the first intent with flags that clear the
        // current task, so LandingActivity becomes the only screen before this activity is
        // finished.
        TaskStackBuilder.create(activity).apply {
            addNextIntent(Intent(activity, LandingActivity::class.java))
            startActivities()
        }
        activity.finish()
    }

    /**
     * Opens the app's page in the Play Store.
     */
    fun navigateToPlayStore(activity: Activity) {
        try {
            // The market scheme needs an installed store app; without one the
            // ActivityNotFoundException is caught and nothing happens.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (ex: ActivityNotFoundException) {
            // No app can open the store link.
        }
    }

    @Suppress("JoinDeclarationAndAssignment")
    fun emailRefundCustomerSupport(activity: Activity) {
        val emailBody: String

        val subject = "Store Credit Refund"
        val to = "claims@shop.example"

        // Name, id and email are read from the CustomerManager singleton at the moment of the
        // call.
        emailBody = ("Dear Example Store,\n"
                + "        Please refund all outstanding credit in my account.\n"
                + "        (As a reminder, store credits are refundable for up to 1 year.)\n"
                + "        Thanks!\n"
                + "        " + CustomerManager.getInstance().firstName + "  " + CustomerManager.getInstance().lastName + "\n"
                + "        Customer ID: " + CustomerManager.getInstance().id + "\n"
                + "        Customer Email: " + CustomerManager.getInstance().email)

        // Uri.encode escapes the subject and body so their spaces and line breaks survive inside
        // the mailto query.
        val uri = "mailto:$to?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(emailBody)

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse(uri)
        try {
            activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.send_email)))
        } catch (ex: Exception) {
            // Failures to open the chooser are ignored.
        }
    }

    /**
     * Maps a navigation menu item id to its Screen; any id not listed falls back to the shop
     * screen.
     */
    fun screen(id: Int): Screen<*> {
        return when (id) {
            R.id.navAccount -> Screen.accountSettings(false)
            R.id.navCategories -> Screen.categories()
            R.id.navEliteBox -> Screen.eliteBox()
            R.id.navShoppingBag -> Screen.cart()
            R.id.navWishlist -> Screen.publicWishlist()
            else -> Screen.shop()
        }
    }
}
