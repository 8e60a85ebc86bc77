package com.evvania.android;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Activity.finishAffinity as a device does it, marked for the host: Robolectric finishes only the
 * caller, while a device also closes the activities below it in its task that share its affinity
 * (all of this app's). AppHost reads the mark and closes them (set for every test in
 * robolectric.properties).
 */
@Implements(Activity.class)
public class AffinityFinishingActivity extends ShadowActivity {
    boolean finishedAffinity;

    @Implementation
    @Override
    protected void finishAffinity() {
        super.finishAffinity();
        finishedAffinity = true;
    }
}
