/*
 * Shows the address book screen: it sets the layout, binds the toolbar and makes it the action
 * bar, and adds the address book fragment into the content container.
 */
package com.evvania.android.ui.account.address;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.base.SecondaryActivity;

public class AddressBookActivity extends SecondaryActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_book);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // Runs only on a fresh start. After recreation the fragment manager restores the existing
    // fragment, and adding it again would stack a second copy.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.content, new AddressBookFragment(), "fragment");
      transaction.commit();
    }
  }
}
