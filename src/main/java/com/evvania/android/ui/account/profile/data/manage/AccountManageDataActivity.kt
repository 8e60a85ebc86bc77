/*
 * Builds a menu of three account entries (terms and conditions, privacy policy and account
 * deletion) as Groupie list items and routes each tap to a Screen. onCreate inflates the binding,
 * sets up the toolbar and fills the adapter. onResume reports a screen view every time the
 * activity comes back to the foreground. Each navigation builds an access check from the customer
 * held at the moment of the tap.
 */
package com.evvania.android.ui.account.profile.data.manage

import android.os.Bundle
import com.evvania.android.R
import com.evvania.android.analytics.AnalyticsTracker
import com.evvania.android.analytics.googleanalytics.AnalyticsScreen
import com.evvania.android.databinding.ActivityAccountManageDataBinding
import com.evvania.android.deeplink.AccessValidator
import com.evvania.android.deeplink.Screen
import com.evvania.android.deeplink.ScreenRouter
import com.evvania.android.managers.customer.CustomerManager
import com.evvania.android.ui.account.settings.data.AccountSection
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.activity.setupToolbar
import com.evvania.android.widget.content.ListItemWidget
import com.evvania.android.widget.recyclerview.setup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class AccountManageDataActivity : SecondaryActivity() {

    private lateinit var binding: ActivityAccountManageDataBinding

    /**
     * Created with the activity and attached to the RecyclerView in setupRecyclerView, which runs
     * in onCreate.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountManageDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up by id in the inflated layout, so this call must come after
        // setContentView.
        setupToolbar(
            toolbar= findViewById(R.id.toolbar),
            title = getString(R.string.title_activity_account_manage_data)
        )
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than onCreate, so coming back from a child screen counts as
        // another view.
        AnalyticsTracker
            .getInstance()
            .trackScreen(
                AnalyticsScreen.accountManageData()
            )
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            setup(groupAdapter)
        }


        // update replaces the adapter contents with exactly these three items, in this order.
        groupAdapter.update(
            listOf(
                AccountSection.TermsAndConditions,
                AccountSection.PrivacyPolicy,
                AccountSection.DeleteAccount
            ).map { menuItem ->
                ListItemWidget(
                    ListItemWidget.ListItem(
                        id = menuItem.title.hashCode(),
                        title = menuItem.title,
                        leadingIcon = menuItem.leadingIcon
                    )
                ) {
                    // Only the three sections listed above reach this block, so the else branch
                    // does nothing in practice.
                    when (menuItem) {
                        is AccountSection.TermsAndConditions -> {
                            val screen = Screen.termsAndConditions()
                            navigateToScreen(screen)
                        }
                        is AccountSection.PrivacyPolicy -> {
                            val screen = Screen.privacyPolicy()
                            navigateToScreen(screen)
                        }
                        is AccountSection.DeleteAccount -> {
                            val screen = Screen.accountDelete()
                            navigateToScreen(screen)
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    /**
     * A new validator and router are created on each tap, so login changes made after onCreate are
     * respected.
     */
    private fun navigateToScreen(screen: Screen<*>) {
        val customer = CustomerManager.getInstance().customer
        val accessValidator = AccessValidator(customer)
        val screenRouter = ScreenRouter(accessValidator)
        screenRouter.navigateToScreen(this, screen)
    }
}
