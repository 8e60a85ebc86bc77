package com.evvania.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.stubs.sdk.SdkServer;
import com.evvania.stubs.shop.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests and the start command: the server stand-ins on this machine, the
 * settings that point the app at them, and starting the activities the app asks for, as a device
 * would, until the screens settle.
 */
public final class AppHost {
    private static ShopServer shop;
    private static SdkServer sdk;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the stand-ins once per JVM and points the app's settings at them (before the app reads them). */
    public static synchronized ShopServer servers() {
        if (shop == null) {
            // The device's VM name: libraries that deliver callbacks on the main thread on Android
            // (Retrofit) tell Android from a desktop JVM by it.
            System.setProperty("java.vm.name", "Dalvik");
            shop = ShopServer.start(0);
            sdk = SdkServer.start(0);
            System.setProperty("evvania.api.url", shop.url());
            System.setProperty("cordial.api.url", sdk.url());
        }
        return shop;
    }

    public static SdkServer sdkServer() {
        servers();
        return sdk;
    }

    /** Signs the seeded customer in through the app's own repository, as its sign-in screen does. */
    public static void signIn() throws Exception {
        signIn("demo@evvania.test", "evvania123");
    }

    public static void signIn(String email, String password) throws Exception {
        Field field = AppManager.class.getDeclaredField("repositoryFactory");
        field.setAccessible(true);
        RepositoryFactory repositories = (RepositoryFactory) field.get(AppManager.getInstance());
        boolean[] done = {false};
        repositories.getCustomerRepository().login(email, password, resource -> done[0] = true);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (!done[0]) throw new AssertionError("sign-in got no answer");
    }

    /**
     * Starts the app as the launcher does (Landing, then Shop) and returns the screen in front. Shop
     * asks a signed-in customer not enrolled yet about the visit survey at each start (its opt-in
     * sheet); the sheet is swiped away here, as by a person who has seen it (to see it, launch the
     * launcher's intent).
     */
    public Activity start() throws ClassNotFoundException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Activity front = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Fragment prompt = front instanceof FragmentActivity
                ? ((FragmentActivity) front).getSupportFragmentManager().findFragmentByTag("SurveyOptInBottomSheet") : null;
        if (!(prompt instanceof DialogFragment)) return front;
        ((DialogFragment) prompt).dismiss();
        return settle();
    }

    /** Opens a screen from the one in front through the app's router, as its buttons and links do. */
    public Activity open(Screen<?> screen) throws ClassNotFoundException {
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer()))
                .navigateToScreen((FragmentActivity) top(), screen);
        return settle();
    }

    /** Starts an activity from its intent, then every activity it starts in turn, until all settle. */
    public Activity launch(Intent intent) throws ClassNotFoundException {
        start(intent);
        return settle();
    }

    /**
     * Starts the activity of an intent, honouring the manifest's launch mode as a device does: a
     * singleTask activity that stands (the activities above it closing), or a singleTop one in
     * front, gets the intent through onNewIntent instead of a new instance.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            mode = ActivityInfo.LAUNCH_MULTIPLE;
        }
        // A restart of the app's task (NEW_TASK with CLEAR_TASK) closes every activity in it first;
        // finishAffinity closed the ones below its caller.
        for (int i = 0; i < started.size(); i++) {
            Object shadow = Shadow.extract(started.get(i).get());
            if (shadow instanceof AffinityFinishingActivity && ((AffinityFinishingActivity) shadow).finishedAffinity) {
                for (int j = 0; j < i; j++) started.get(j).get().finish();
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (Activity a : standing()) a.finish();
        List<Activity> standing = standing();
        for (int i = standing.size() - 1; i >= 0 && mode != ActivityInfo.LAUNCH_MULTIPLE; i--) {
            if (standing.get(i).getClass() == type) {
                for (Activity above : standing.subList(i + 1, standing.size())) above.finish();
                controllerOf(standing.get(i)).newIntent(intent);
                return;
            }
            if (mode == ActivityInfo.LAUNCH_SINGLE_TOP) break;   // only the one in front takes it
        }
        started.add(Robolectric.buildActivity(type, intent).setup());
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : started) if (c.get() == activity) return c;
        throw new IllegalStateException(activity + " was not started by the host");
    }

    /** The activities started and not finishing, oldest first. */
    public List<Activity> standing() {
        List<Activity> standing = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) if (!c.get().isFinishing()) standing.add(c.get());
        return standing;
    }

    /** Runs the main looper, waiting for the network, and starts what the screens start, until quiet. */
    public Activity settle() throws ClassNotFoundException {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30_000;
        while (System.currentTimeMillis() < deadline) {
            // The clock moves with the loop, so posted frames, delays and animations run as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Robolectric hands started intents back newest first: take them all, start them oldest first.
            List<Intent> next = new ArrayList<>();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) next.add(0, i);
            for (ActivityController<? extends Activity> c : started) {
                for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; ) next.add(0, i);
            }
            boolean any = false;
            for (Intent i : next) {
                if (i.getComponent() == null) continue;
                start(i);
                any = true;
            }
            if (any) {
                quietSince = System.currentTimeMillis();
                continue;
            }
            if (System.currentTimeMillis() - quietSince > 500) break;
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
            if (!shadowOf(Looper.getMainLooper()).isIdle() || callsInFlight()) quietSince = System.currentTimeMillis();
        }
        return top();
    }

    /** OkHttp names a thread after the URL while it runs a call on it. */
    private static boolean callsInFlight() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    /** The activity in front: the last started one that is not finishing. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing()) return a;
        }
        return started.get(started.size() - 1).get();
    }

    /** The root view in front: a dialog or bottom sheet shown over the top activity, else its window. */
    public View frontView() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null) return d.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    /** The text a person sees on a view and its children, one line a text view. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.append(t.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws a view as a device would show it and writes it as a PNG. */
    public static void savePng(View view, File file) throws IOException {
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
