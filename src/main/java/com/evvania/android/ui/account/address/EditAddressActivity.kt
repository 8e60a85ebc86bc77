/*
 * Hosts EditAddressFragment in one of two modes. If the intent has an "address" extra, it edits
 * that address. Otherwise it creates one from an empty Address. The "forceDefault" extra, false
 * when absent, goes to the fragment in both modes, and the toolbar title follows the mode.
 */
package com.evvania.android.ui.account.address

import android.os.Bundle
import com.evvania.android.R
import com.evvania.android.data.checkout.Address
import com.evvania.android.ui.base.SecondaryActivity
import com.evvania.android.util.EvvaNia
import com.evvania.android.util.activity.setupToolbar

class EditAddressActivity : SecondaryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)
        (application as EvvaNia).appComponent.inject(this)

        val forceDefault = intent.getBooleanExtra("forceDefault", false)

        if (intent.hasExtra("address")) {
            // hasExtra only proves the key exists; the !! also assumes its value is a non-null
            // Address.
            val address = intent.getParcelableExtra<Address>("address")!!
            addFragment(address, forceDefault)
            setupToolbar(findViewById(R.id.toolbar), getString(R.string.edit_address))
        } else {
            addFragment(Address(), forceDefault)
            setupToolbar(findViewById(R.id.toolbar), getString(R.string.create_address))
        }
    }

    private fun addFragment(address: Address, forceDefault: Boolean) {
        // A fragment restored after recreation keeps the user's unsaved input, so a new one built
        // from the intent goes in only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is tagged with its simple class name, so it can be found by that tag.
        transaction.replace(R.id.container, EditAddressFragment.newInstance(address, forceDefault), EditAddressFragment::class.java.simpleName)
        transaction.commit()
    }
}
