/*
 * A screen that lists an order's tracking history and is opened with the intent from newIntent,
 * which carries an OrderTrackingHistory as a parcelable extra. onCreate sets up the toolbar and
 * list, reads the extra, and adds a header followed by one row per history entry. It then masks
 * the list for Clarity, and onResume reports the screen view only after the data has loaded.
 */
package com.evvania.android.ui.order.tracking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.data.order.OrderTrackingHistory
import com.evvania.android.databinding.ActivityTrackPackageBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.activity.setupToolbar
import com.microsoft.clarity.Clarity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class TrackOrderActivity: SecondaryActivity() {

    private lateinit var binding: ActivityTrackPackageBinding

    private lateinit var orderTrackingInfo: OrderTrackingHistory
    /**
     * A single adapter is used for the whole life of the activity, and displayTrackingHistory only
     * appends items to it.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrackPackageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.title_activity_track_order))
        setupRecyclerView()

        // If the extra is missing, onCreate returns here. The list stays empty, orderTrackingInfo
        // is never assigned and the views are not masked.
        val orderTrackingInfo: OrderTrackingHistory = intent.getParcelableExtra(ORDER_TRACKING_INFO) ?: return
        this.orderTrackingInfo = orderTrackingInfo
        displayTrackingHistory(orderTrackingInfo)

        occludeSensitiveViews()
    }

    private fun occludeSensitiveViews() {
        // This masks the list's contents, such as the address and tracking details, in Clarity
        // session recordings.
        Clarity.maskView(binding.recyclerView)
    }

    override fun onResume() {
        super.onResume()

        // The lateinit field is unset when the extra was missing, and reading it then would throw
        // UninitializedPropertyAccessException.
        if (::orderTrackingInfo.isInitialized) {
            AnalyticsTracker.getInstance().trackScreen(AnalyticsScreen.orderTracking(orderTrackingInfo.orderId))
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        recyclerView.adapter = groupAdapter
    }

    private fun displayTrackingHistory(orderTrackingInfo: OrderTrackingHistory) {
        val headerView = OrderTrackingHeaderView(
                orderTrackingInfo.shippingAddress,
                orderTrackingInfo.orderTracking,
                object : OrderTrackingHeaderView.OnTrackingLinkClickedListener {
                    override fun onTrackingLinkClicked(link: String) {
                        // A new router is built on each tap so the access check uses the customer
                        // who is current at that moment.
                        val router = ScreenRouter(AccessValidator(CustomerManager.getInstance().customer))
                        router.navigateToScreen(this@TrackOrderActivity, Screen.externalLink(link))
                    }
                }
        )
        // The header is added before the status rows so it sits at the top of the list.
        groupAdapter.add(headerView)

        var index = 0
        for (status in orderTrackingInfo.orderTracking.history) {
            // For 3 entries, index 0 gets no top line and a bottom line, index 1 gets both lines,
            // and index 2 gets a top line but no bottom line. A single entry gets neither line.
            val groupTrackInfoView = OrderTrackingStatusItemView(
                    status,
                    index > 0,
                    index < orderTrackingInfo.orderTracking.history.size - 1
            )
            groupAdapter.add(groupTrackInfoView)
            ++index
        }
    }

    companion object {

        const val ORDER_TRACKING_INFO = "order_tracking_info"

        /**
         * The caller starts the returned intent, and onCreate reads the extra back under the same
         * key.
         */
        fun newIntent(activity: Activity, info: OrderTrackingHistory): Intent {
            val intent = Intent(activity, TrackOrderActivity::class.java)

            // Pass the tracking history as Parcelable
            intent.putExtra(ORDER_TRACKING_INFO, info)

            return intent
        }
    }
}
