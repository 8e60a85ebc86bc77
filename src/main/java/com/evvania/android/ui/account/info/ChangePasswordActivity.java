/*
 * Sets the change-password layout and installs the Toolbar from that layout as the support action
 * bar, so the layout must contain a Toolbar with that id.
 */
package com.evvania.android.ui.account.info;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.evvania.android.R;
import com.evvania.android.ui.base.SecondaryActivity;

public class ChangePasswordActivity extends SecondaryActivity {
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
}
