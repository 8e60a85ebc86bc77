/*
 * Robolectric tests that drive the Cordial SDK against a local SdkServer and check what reaches
 * that server or the device. setUp starts a fresh server for each test and points the SDK
 * configuration at it before initializing, and tearDown stops it. The SDK's work runs only while
 * the tests pump the main looper: await polls a condition under a ten-second limit, and idleFor
 * loops for a fixed time. register sets up a known contact first.
 */
package com.cordial.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;


import com.evvania.android.analytics.cordial.CordialEvent;
import com.evvania.stubs.sdk.SdkServer;
import com.google.firebase.messaging.RemoteMessage;
import com.cordial.feature.inappmessage.ui.activity.InAppMessageActivity;
import com.cordial.feature.inboxmessage.getinboxmessages.model.InboxFilterParams;
import com.cordial.feature.notification.CordialNotificationProcessService;
import com.cordial.feature.notification.ui.NotificationPermissionActivity;
import com.cordial.feature.sendevent.model.property.PropertyValue;
import com.cordial.feature.upsertcontactcart.model.CartItem;
import com.cordial.network.request.PageRequest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CordialApiTest {
    private SdkServer server;
    private Application app;

    @Before
    public void setUp() {
        server = SdkServer.start(0);
        app = org.robolectric.RuntimeEnvironment.getApplication();
        // Set before initialize, so initialize already sees this test's server URL.
        CordialApiConfiguration.Companion.getInstance().setBaseUrl(server.url());
        CordialApiConfiguration.Companion.getInstance().initialize(app, "account", "channel");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void contactSetBeforeTheJwtIsCachedThenSentWithTheToken() {
        // The token is cached first, and the contact request must then carry it, as the second
        // assertion checks.
        new CordialNotificationProcessService().processNewToken(app, "push-token");
        new CordialApi().setContact("ami_customer_id:42");
        // Pumps the looper until the contact appears among the server's contact requests, or fails
        // after ten seconds.
        await(() -> received("contacts").contains("ami_customer_id:42"));
        assertTrue(received("contacts").contains("push-token"));
    }

    @Test
    public void eventOfAnUnregisteredContactIsSentOnceTheContactIsSet() {
        // Sent while no contact is set; it only has to arrive after register and carry the contact
        // id.
        CordialEvent event = CordialEvent.Companion.membershipPause("1 month");
        new CordialApi().sendEvent(event.getName(), event.getProperties());
        register();
        await(() -> received("events").contains("membership_pause"));
        assertTrue(received("events").contains("ami_customer_id:42"));
    }

    @Test
    public void logoutWithoutNetworkIsCachedAndSentOnTheNextStart() {
        register();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the logout is expected to be
        // held back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new CordialApi().setContact(null);
        // Gives any send 300 ms to happen; none should reach the server.
        idleFor(300);
        assertFalse(received("logout").contains("42"));
        // Restoring a connected Wi-Fi network and initializing again acts as the next app start,
        // when the cached logout should go out.
        shadowOf(connectivity).setDefaultNetworkActive(true);
        shadowOf(connectivity).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        CordialApiConfiguration.Companion.getInstance().initialize(app, "account", "channel");
        await(() -> received("logout").contains("ami_customer_id:42"));
    }

    @Test
    public void cartOfAnUnregisteredContactIsCachedThenSent() {
        // The item carries a JSON array property, so the check on the cart payload also covers how
        // array values are sent.
        CartItem item = new CartItem("p-1", "Bra", "amid-1", "bras", 2).withItemPrice(39.5)
            .withProperties(Collections.singletonMap("sizes", new PropertyValue.JSONArrayProperty(new JSONArray().put("size: M"))));
        // Sent before any contact exists; only the later register lets it reach the server.
        new CordialApi().upsertContactCart(Collections.singletonList(item));
        register();
        await(() -> received("cart").contains("amid-1"));
        assertTrue(received("cart").contains("size: M"));
    }

    @Test
    public void inboxListsTheLastWeekShowsContentAndMarksRead() {
        register();
        // Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, taken from now as the
        // filter's start date.
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000;
        List<String> listed = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        CordialInboxMessageApi inbox = new CordialInboxMessageApi();
        // Each callback returns Unit.INSTANCE because it is a Kotlin function type called from
        // Java.
        inbox.getInboxMessages(new PageRequest(1, 10), new InboxFilterParams(new Date(weekAgo)), page -> {
            page.getContent().forEach(message -> listed.add(message.getMcID()));
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        inbox.getInboxMessageContent("mc-1", content -> {
            contents.add(content);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        inbox.markInboxMessagesRead(Collections.singletonList("mc-1"));
        // All three calls are in flight together, so one wait covers the list, the content and the
        // read mark.
        await(() -> listed.size() == 2 && contents.size() == 1 && server.isRead("mc-1"));
        assertEquals("[mc-1, mc-2]", listed.toString());
        assertTrue(contents.get(0).contains("Welcome"));
    }

    @Test
    public void pushMessageShowsANotification() {
        // A data-only message with title and body fields, from which the SDK is expected to build
        // the notification.
        RemoteMessage message = new RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("title", "New in").addData("body", "See what is new").build();
        new CordialNotificationProcessService().processMessage(app, message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New in", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void inAppPushFetchesTheMessageAndShowsIt() {
        register();
        Robolectric.buildActivity(Activity.class).setup();
        RemoteMessage message = new RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("system", "{\"iam\":{\"type\":\"modal\"}}").build();
        new CordialNotificationProcessService().processMessage(app, message);
        List<android.content.Intent> started = new ArrayList<>();
        // Each pass takes the next started intent off the application's queue and keeps it only if
        // it targets InAppMessageActivity; others are dropped.
        await(() -> {
            android.content.Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(InAppMessageActivity.class.getName())) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        // Built from the captured intent, so the activity gets the extras the SDK gave it.
        InAppMessageActivity activity = Robolectric.buildActivity(InAppMessageActivity.class, started.get(0)).setup().get();
        idleFor(50);
        FrameLayout.LayoutParams card = (FrameLayout.LayoutParams) activity.a.cvInAppMessage.getLayoutParams();
        // Expects a left margin of 5% of the display width with integer division: a width of 1090
        // gives 5450 / 100 = 54.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels * 5 / 100, card.leftMargin);
    }

    @Test
    public void notificationPermissionIsAskedInItsActivity() {
        // With the permission not granted, the request should start
        // NotificationPermissionActivity, which is then set up to check that it starts.
        new CordialApi().requestNotificationPermission();
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationPermissionActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(NotificationPermissionActivity.class, intent).setup();
    }

    @Test
    public void notificationPermissionActivityClosesWhenAlreadyGranted() {
        // Granting first means the activity should finish itself right after setup.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        new CordialApi().requestNotificationPermission();
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(NotificationPermissionActivity.class, intent).setup().get().isFinishing());
    }

    /**
     * Sets a push token and the contact, waits until the server has the contact, then loops 100 ms
     * more so that requests queued behind it can go out.
     */
    private void register() {
        new CordialNotificationProcessService().processNewToken(app, "push-token");
        new CordialApi().setContact("ami_customer_id:42");
        await(() -> received("contacts").contains("ami_customer_id:42"));
        idleFor(100);
    }

    private String received(String kind) {
        return server.received(kind).toString();
    }

    /**
     * Loops for a fixed time whatever the state, idling the main looper about every 20 ms.
     */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /**
     * Checks the condition before each pass, so a condition that is already true returns at once
     * without idling.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The ten seconds count from the start of the wait, not per pass.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Interruption becomes an unchecked exception, so the helpers and lambdas need not
            // declare it.
            throw new IllegalStateException(e);
        }
    }
}
