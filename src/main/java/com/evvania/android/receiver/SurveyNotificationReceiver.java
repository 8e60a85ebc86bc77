package com.evvania.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvania.android.ui.survey.experience.SurveyManager;

/**
 * Receives the broadcast sent when the survey notification is dismissed: the notification counts
 * as viewed, so it is not shown again.
 */
public class SurveyNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SurveyManager.getInstance(context).markNotificationAsViewed();
    }
}
