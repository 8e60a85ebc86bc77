/*
 * Initializes the PribeLix SDK with the app key, the notification icons and colour, and the
 * activity that notifications open. On Android O and later it first creates a high-importance
 * notification channel with vibration, lights and badges, and passes that channel's id to the SDK.
 * After initialization, a logged-in customer's id becomes the tracking id.
 */
package com.evvania.android.managers;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.evvania.android.LandingActivity;
import com.evvania.android.R;
import com.evvania.android.managers.customer.CustomerManager;
import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.PribeLix;

public class PribeLixManager {
    public static void init(Application application) {
        Options options = new Options();

        options.appKey = "YOUR_PRIBELIX_APP_KEY";
        options.appIcon = R.drawable.ic_app_notification;
        options.appIconSilhouette = R.drawable.ic_app_notification;
        options.appIconBackgroundColor = application.getResources().getColor(R.color.colorPrimary);
        options.notificationActivity = LandingActivity.class;
        // Notification channels exist only from API 26 (O), so older devices skip this block and
        // leave the channel id unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = application.getSystemService(NotificationManager.class);

            String id = "com.evvania.android";
            CharSequence name = "New Offers";

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);

            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setShowBadge(true);
            // Creating a channel with an existing id does not duplicate it, so repeated init calls
            // keep a single channel.
            notificationManager.createNotificationChannel(channel);

            options.notificationChannelId = id;
        }

        PribeLix.init(application, options);

        // Runs after init so the tracking id goes to the initialized SDK instance; guests get no
        // tracking id.
        if (CustomerManager.getInstance().isLoggedIn()) {
            PribeLix.getInstance().setTrackingID(CustomerManager.getInstance().getId());
        }
    }
}
