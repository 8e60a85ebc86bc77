/*
 * Static helpers for activities: one checks whether any activity can handle an intent before it is
 * launched, the other shows a dialog fragment under its own tag, first removing any fragment
 * already registered under that tag so a repeated call replaces the earlier dialog rather than
 * stacking a second one.
 */
package com.evvania.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evvania.android.ui.base.BaseDialogFragment;

import java.util.List;

public class ActivityUtils {

    public static boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches the intent and also accepts the default
        // category; an empty list means a launch would find no handler.
        return resolveInfoList.size() > 0;
    }

    public static void displayDialog(FragmentActivity fragmentActivity, BaseDialogFragment dialogFragment) {
        Fragment previousDialog = fragmentActivity.getSupportFragmentManager().findFragmentByTag(dialogFragment.getFragmentTag());
        if (previousDialog != null) {
            FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(previousDialog);
            // The removal is committed in its own transaction before the add;
            // commitAllowingStateLoss lets both run even after the activity has saved its state,
            // at the cost that the change can be lost if the activity is recreated.
            fragmentTransaction.commitAllowingStateLoss();
        }
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialogFragment, dialogFragment.getFragmentTag());
        fragmentTransaction.commitAllowingStateLoss();
    }
}
