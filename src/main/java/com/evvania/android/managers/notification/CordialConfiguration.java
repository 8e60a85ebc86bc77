/*
 * Sets up the Cordial SDK singleton for push notifications and deep links, using the Application
 * as context. Pushes are handled by the SDK with the app's silhouette icon. A notification click
 * opens LandingActivity, and a deep link opens LandingActivity with the link's decoded URI as its
 * data. Every setting goes to the same CordialApiConfiguration instance, and initialize is called
 * last, after the push mode, icon and both listeners are set.
 */
package com.evvania.android.managers.notification;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.evvania.android.LandingActivity;
import com.evvania.android.R;
import com.cordial.api.CordialApiConfiguration;
import com.cordial.feature.notification.CordialPushNotificationListener;
import com.cordial.feature.notification.PushesConfiguration;
import com.google.firebase.messaging.RemoteMessage;

public class CordialConfiguration {

    public static void setup(Application application) {
        CordialApiConfiguration.Companion.getInstance().setPushesConfiguration(PushesConfiguration.SDK);
        CordialApiConfiguration.Companion.getInstance().setPushNotificationIconSilhouette(R.drawable.ic_app_notification);
        CordialApiConfiguration.Companion.getInstance().setPushNotificationListener(new CordialPushNotificationListener() {
            @Override
            public void onFcmTokenReceived(String s) {

            }

            @Override
            public void onNotificationReceived(RemoteMessage remoteMessage, boolean b) {

            }

            @Override
            public void onNotificationDismissed(RemoteMessage remoteMessage) {

            }

            @Override
            public void onNotificationClicked(RemoteMessage remoteMessage) {
                // This starts from the Application context rather than an Activity, so
                // FLAG_ACTIVITY_NEW_TASK must be set before startActivity, or Android throws.
                Intent launcher = new Intent(application, LandingActivity.class);
                launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(launcher);
            }
        });
        CordialApiConfiguration.Companion.getInstance().setDeepLinkListener((context, cordialDeepLink, uri, result) -> {
            Intent launcher = new Intent(application, LandingActivity.class);
            if (cordialDeepLink.getUri() != null) {
                // The URI is percent-decoded and then parsed again, so an encoded %2F in the link
                // reaches LandingActivity as /. A null URI opens the activity with no data.
                launcher.setData(Uri.parse(Uri.decode(cordialDeepLink.getUri().toString())));
            }
            launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(launcher);
        });
        CordialApiConfiguration.Companion.getInstance().initialize(application,
            "CORDIAL_ACCOUNT_KEY_PLACEHOLDER", "CORDIAL_CHANNEL_KEY_PLACEHOLDER");
    }
}
