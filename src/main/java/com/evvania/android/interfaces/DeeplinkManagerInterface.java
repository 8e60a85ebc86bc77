/*
 * Callback that receives a built task stack plus a flag saying whether the current activity should
 * finish.
 */
package com.evvania.android.interfaces;

import androidx.core.app.TaskStackBuilder;

public interface DeeplinkManagerInterface {
    void onDeeplinkOpenCallback(TaskStackBuilder taskStackBuilder, boolean finishCurrentActivity);
}
