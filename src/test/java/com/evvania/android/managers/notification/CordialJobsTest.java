/*
 * Exercises CordialManager and the messaging service end to end, asserting only on what the SDK
 * server from AppHost.sdkServer has received. Tests sign up through signUp, which registers a push
 * token and a new customer and waits for the linked contact to arrive. The SDK works
 * asynchronously, so its traffic is pumped by idle and polled by await, which advance the main
 * looper in step with real time. received flattens each kind of traffic into one string, so every
 * check is a substring match.
 */
package com.evvania.android.managers.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.analytics.cordial.CordialEvent;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.service.EvvaNiaMessagingService;
import com.evvania.android.ui.elite.EliteJobsTest;
import com.evvania.android.ui.messages.details.MessageDetailsActivity;
import com.evvania.stubs.sdk.SdkServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Cordial SDK chains as the app drives them through CordialManager, against the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class CordialJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void signInLinksTheContactWithItsPushTokenAndSignOutUnlinksIt() throws Exception {
        new AppHost().start();
        // nanoTime makes the token unique, so a match cannot come from an earlier test's traffic.
        String token = "push-" + System.nanoTime();
        String contact = signUp(token);
        assertTrue(received("contacts").contains(token));
        AppManager.logoutCustomer();
        // Logout reaches the server later, so the server is polled for the contact rather than
        // checked once.
        await(() -> received("logout").contains(contact));
    }

    @Test public void screensAndEventsReachTheSdkAndAnOfflineEventIsSentLater() throws Exception {
        AppHost host = new AppHost();
        host.start();
        String contact = signUp("push-events");
        host.open(Screen.messages());
        // Opening the messages screen must produce a page_view event tagged with this customer's
        // contact.
        await(() -> received("events").contains("page_view") && received("events").contains(contact));

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the code that sends events.
        shadowOf(network).setActiveNetworkInfo(null);
        // The unique label lets the assertions tell this event apart from any sent earlier.
        String months = System.nanoTime() + " months";
        CordialManager.getInstance().trackEvent(CordialEvent.Companion.membershipPause(months));
        // After 300 ms of pumping, the event tracked while offline must still be absent from the
        // server.
        idle(300);
        assertFalse(received("events").contains(months));
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With Wi-Fi back, another event is tracked, and the await then expects the earlier,
        // held-back event to reach the server as well.
        CordialManager.getInstance().trackEvent(CordialEvent.Companion.membershipPause("1 month"));
        await(() -> received("events").contains(months));

        // Even a null cart is sent, and the server must see it tagged with the contact.
        CordialManager.getInstance().trackCart(null);
        await(() -> received("cart").contains(contact));
    }

    @Test public void messagesListTheLastWeekAndOpeningOneMarksItRead() throws Exception {
        AppHost host = new AppHost();
        host.start();
        signUp("push-inbox");
        Activity list = host.open(Screen.messages());
        String shown = AppHost.text(list.getWindow().getDecorView());
        // The list shows a recent message and leaves out one from a month back; the shown text
        // doubles as the failure message.
        assertTrue(shown, shown.contains("New arrivals") && !shown.contains("Last month"));
        com.evvania.android.ui.elite.EliteBoxJobsTest.click(list.getWindow().getDecorView(), "New arrivals");
        Activity details = host.settle();
        assertEquals(MessageDetailsActivity.class, details.getClass());
        // Opening the message marks it read on the server, which is polled because that call is
        // asynchronous.
        await(() -> AppHost.sdkServer().isRead("mc-2"));
    }

    @Test public void pushMessageShowsANotification() throws Exception {
        new AppHost().start();
        RemoteMessage message = new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("title", "Back in stock").addData("body", "Your size is back").build();
        // Feeds a data-only push straight into the service, as Firebase would deliver it.
        Robolectric.setupService(EvvaNiaMessagingService.class).onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Back in stock", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /** A new push token, then a new customer signed up: the contact the SDK linked them to. */
    private static String signUp(String token) throws Exception {
        // The token goes in before the customer exists, and the await below then expects the
        // contact to reach the server.
        Robolectric.setupService(EvvaNiaMessagingService.class).onNewToken(token);
        EliteJobsTest.newCustomer(false);
        // The contact the SDK is expected to receive is the customer id behind that prefix.
        String contact = "ami_customer_id:" + CustomerManager.getInstance().getCustomer().id;
        await(() -> received("contacts").contains(contact));
        // The extra 200 ms lets the remaining sign-in work run before the caller goes on.
        idle(200);
        return contact;
    }

    private static String received(String kind) {
        SdkServer sdk = AppHost.sdkServer();
        // The received items are flattened with toString, so callers can only test for substrings.
        return sdk.received(kind).toString();
    }

    private static void idle(long millis) throws InterruptedException {
        // Loops on wall-clock time: each round advances the main looper by 20 ms and sleeps 20 ms,
        // so both main-thread tasks and background threads move on; idle(300) runs about 15
        // rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 10 s of real time, checking it between 20 ms idle rounds, and fails
        // with an AssertionError once that passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the SDK stand-in got nothing");
            idle(20);
        }
    }
}
