/*
 * Lifecycle callbacks keep a weak reference to the resumed FragmentActivity and listen to the
 * accelerometer while one is resumed; a strong, debounced shake shows the shake bottom sheet.
 * Local broadcasts then drive each step: starting captures the screenshot and shows the type
 * picker, a chosen type opens the form, the editor opens and closes, and submit sends the email
 * and clears the flow. screenshotUri, set at the start, and feedbackType, set when a type is
 * chosen, carry state from step to step.
 */
package com.evvania.android.managers.feedback

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evvania.android.data.feedback.FeedbackItem
import com.evvania.android.data.feedback.FeedbackResult
import com.evvania.android.ui.feedback.FeedbackFormFragment
import com.evvania.android.ui.feedback.FeedbackScreenshotFragment
import com.evvania.android.ui.feedback.FeedbackShakeBottomSheet
import com.evvania.android.ui.feedback.FeedbackTypeFragment
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlin.math.sqrt

/**
 * Runs the in-app feedback flow over the screen in front. Shaking the device (or the contextual
 * feedback deep link) starts it: a screenshot of the screen is kept, the customer picks the kind of
 * feedback, writes it (and may mark up the screenshot), and the feedback goes out as an email to
 * the support address with the screenshot attached when asked. The flow's screens talk to this
 * manager through local broadcasts.
 */
class FeedbackManager private constructor(private val application: Application) :
    Application.ActivityLifecycleCallbacks, SensorEventListener {

    /**
     * Weak, so a screen held here can still be garbage collected; cleared when that screen pauses.
     */
    private var currentActivity: WeakReference<FragmentActivity>? = null
    private var feedbackType = FeedbackItem.GENERAL
    private var screenshotUri: Uri? = null
    /**
     * Time in milliseconds of the last shake that showed the sheet; later shakes within
     * SHAKE_INTERVAL_MS are ignored.
     */
    private var lastShakeAt = 0L
    /**
     * Set when a start request hits a finishing screen; the next resumed FragmentActivity consumes
     * it.
     */
    private var flowPending = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive while no screen is resumed are dropped, including a start
            // request.
            val activity = currentActivity?.get() ?: return
            when (intent.action) {
                ACTION_START_FEEDBACK_FLOW -> startFeedbackFlow()
                FeedbackTypeFragment.BROADCAST_ACTION_SELECTED_FEEDBACK_TYPE -> {
                    feedbackType = intent.getIntExtra(FeedbackTypeFragment.EXTRA_SELECTED_FEEDBACK_TYPE, FeedbackItem.GENERAL)
                    // first throws NoSuchElementException if no listed item has the received type.
                    val item = feedbackItems().first { it.feedbackType == feedbackType }
                    show(activity, FeedbackFormFragment.newInstance(item.title, item.description, screenshotUri))
                }
                ACTION_EDIT_IMAGE -> show(activity, FeedbackScreenshotFragment.newInstance(screenshotUri))
                // Pops one back stack entry, which returns from the editor opened by
                // ACTION_EDIT_IMAGE when it is on top.
                ACTION_DRAWING_COMPLETE -> activity.supportFragmentManager.popBackStack()
                // The message defaults to empty and attaching defaults to false when the extras
                // are absent. The screenshot comes from the flow's start, not from the intent.
                ACTION_SUBMIT_FEEDBACK -> submit(
                    activity,
                    FeedbackResult(
                        feedbackType,
                        intent.getStringExtra(EXTRA_USER_MESSAGE).orEmpty(),
                        screenshotUri,
                        intent.getBooleanExtra(EXTRA_ATTACH_SCREENSHOT, false)
                    )
                )
            }
        }
    }

    /**
     * Starts the flow over the screen in front; does nothing while no screen is shown. A screen
     * that is closing (the landing screen that routed a link) leaves the flow to the next one shown.
     */
    fun startFeedbackFlow() {
        val activity = currentActivity?.get() ?: return
        if (activity.isFinishing) {
            flowPending = true
            return
        }
        // Each run starts from the general type, so a type chosen in an earlier run does not carry
        // over.
        feedbackType = FeedbackItem.GENERAL
        // Taken before the first flow screen is added, so the picture shows the screen itself
        // rather than the flow.
        screenshotUri = captureScreenshot(activity)
        show(activity, FeedbackTypeFragment())
    }

    private fun show(activity: FragmentActivity, fragment: Fragment) {
        // Adds each screen over the content area, keeping the screen below, and gives every entry
        // the same name so submit can pop the whole flow at once. commitAllowingStateLoss lets a
        // late broadcast commit even after state was saved.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(FLOW_BACK_STACK)
            .commitAllowingStateLoss()
    }

    private fun captureScreenshot(activity: Activity): Uri? {
        val view = activity.window.decorView.rootView
        // A view not yet laid out would need a zero-size bitmap, which createBitmap rejects.
        // Returning null leaves the flow without a screenshot.
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A single fixed file in the cache, so each capture overwrites the previous one.
        val file = File(File(activity.cacheDir, "feedback").apply { mkdirs() }, "screenshot.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority, package name plus .feedback, has to match a FileProvider declared for the
        // app, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.packageName + FILE_PROVIDER_SUFFIX, file)
    }

    private fun collectData(result: FeedbackResult) {
        result.data["App version"] = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
        result.data["Device"] = "${Build.MANUFACTURER} ${Build.MODEL}"
        result.data["Android"] = Build.VERSION.RELEASE.orEmpty()
    }

    private fun submit(activity: FragmentActivity, result: FeedbackResult) {
        collectData(result)
        val subject = feedbackItems().first { it.feedbackType == result.feedbackType }.title
        // For example, the message "Crash on checkout" with three data entries gives the message,
        // a blank line, then three "key: value" lines.
        val body = result.message + "\n\n" + result.data.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        val email = Intent(Intent.ACTION_SEND).apply {
            // Uses the same condition as the stream below, so the MIME type claims an image only
            // when one is attached.
            type = if (result.attachScreenshot && result.screenshotUri != null) "image/png" else "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(FEEDBACK_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            if (result.attachScreenshot && result.screenshotUri != null) {
                putExtra(Intent.EXTRA_STREAM, result.screenshotUri)
                // Lets the app picked in the chooser read the screenshot's FileProvider uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        // An inclusive pop by the shared name removes the flow's screens before the email app
        // opens.
        activity.supportFragmentManager.popBackStack(FLOW_BACK_STACK, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.startActivity(Intent.createChooser(email, subject))
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // Magnitude in units of gravity, about 1.0 at rest. Readings of (20, 20, 10) give
        // sqrt(900) = 30, and 30 / 9.81 ≈ 3.06, which is above 2.7.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = System.currentTimeMillis()
        if (gForce > SHAKE_THRESHOLD_G && now - lastShakeAt > SHAKE_INTERVAL_MS) {
            lastShakeAt = now
            // A shake only offers the flow through the bottom sheet; it does not start it.
            currentActivity?.get()?.let { FeedbackShakeBottomSheet.show(it) }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onActivityResumed(activity: Activity) {
        // Other activities are not tracked and get no shake detection.
        if (activity !is FragmentActivity) return
        currentActivity = WeakReference(activity)
        sensorManager()?.let { it.registerListener(this, it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI) }
        if (flowPending) {
            flowPending = false
            // After the screen's first layout, so the screenshot has its content.
            activity.window.decorView.post { startFeedbackFlow() }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears the reference only when the paused screen is the tracked one, so a pause of
        // another screen leaves it in place.
        if (currentActivity?.get() === activity) currentActivity = null
        sensorManager()?.unregisterListener(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private fun feedbackItems() = listOf(FeedbackItem.bug(), FeedbackItem.feature(), FeedbackItem.general())

    /**
     * Nullable cast: without a sensor service, the listener is neither registered nor
     * unregistered.
     */
    private fun sensorManager() = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    companion object {
        private const val ACTION_START_FEEDBACK_FLOW = "action_start_feedback_flow"
        private const val ACTION_EDIT_IMAGE = "action_edit_image"
        private const val ACTION_DRAWING_COMPLETE = "action_drawing_complete"
        private const val ACTION_SUBMIT_FEEDBACK = "action_submit_feedback"
        private const val EXTRA_USER_MESSAGE = "extra_user_message"
        private const val EXTRA_ATTACH_SCREENSHOT = "extra_attach_screenshot"
        private const val FLOW_BACK_STACK = "feedback"
        private const val FILE_PROVIDER_SUFFIX = ".feedback"
        private const val FEEDBACK_EMAIL = "help@shop.example"
        private const val SHAKE_THRESHOLD_G = 2.7f
        private const val SHAKE_INTERVAL_MS = 1000L

        // Null until initialize runs; getInstance throws NullPointerException before that.
        private var instance: FeedbackManager? = null

        @JvmStatic
        fun initialize(application: Application) {
            // Registers the new manager for lifecycle callbacks and its receiver for the five
            // actions the flow uses.
            instance = FeedbackManager(application).also { manager ->
                application.registerActivityLifecycleCallbacks(manager)
                LocalBroadcastManager.getInstance(application).registerReceiver(manager.receiver, IntentFilter().apply {
                    addAction(ACTION_START_FEEDBACK_FLOW)
                    addAction(FeedbackTypeFragment.BROADCAST_ACTION_SELECTED_FEEDBACK_TYPE)
                    addAction(ACTION_EDIT_IMAGE)
                    addAction(ACTION_DRAWING_COMPLETE)
                    addAction(ACTION_SUBMIT_FEEDBACK)
                })
            }
        }

        /**
         * The manager set up by initialize (EvvaNia.onCreate).
         */
        @JvmStatic
        fun getInstance(): FeedbackManager = instance!!
    }
}
