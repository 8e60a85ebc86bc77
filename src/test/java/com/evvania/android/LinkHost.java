package com.evvania.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.os.Looper;

import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.RepositoryFactory;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host helpers for the landing tests: a link opened as a device opens it (LandingActivity with
 * ACTION_VIEW and the link as data), repository calls through the app's own repositories.
 */
public final class LinkHost {
    private LinkHost() {}

    public static Activity openLink(AppHost host, String link) throws Exception {
        // A device opens a link from a touch, so its screens start in touch mode (no focus jumps).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), LandingActivity.class);
        return host.launch(intent);
    }

    /** The open activity of a class that the host started, the newest one if several. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(AppHost host, Class<T> type) throws Exception {
        Field field = AppHost.class.getDeclaredField("started");
        field.setAccessible(true);
        List<ActivityController<? extends Activity>> started = (List<ActivityController<? extends Activity>>) field.get(host);
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (type.isInstance(a) && !a.isFinishing()) return (T) a;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /** The app's repositories, as its screens get them. */
    public static RepositoryFactory repositories() {
        try {
            Field field = AppManager.class.getDeclaredField("repositoryFactory");
            field.setAccessible(true);
            return (RepositoryFactory) field.get(AppManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a repository call and waits (running the main looper) until its callback came. */
    public static void call(Consumer<Runnable> request) throws Exception {
        boolean[] done = {false};
        request.accept(() -> done[0] = true);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (!done[0]) throw new AssertionError("no answer from the server");
    }

    /** Signs up a new customer through the app's repository (signed in after) and returns the email. */
    public static String signUpFresh() throws Exception {
        String email = "new-" + UUID.randomUUID().toString().substring(0, 8) + "@evvania.test";
        call(done -> repositories().getCustomerRepository().signup(email, "evvania123", r -> done.run()));
        return email;
    }

    /** Starts signed out, through the app's own sign-out. */
    public static void signOut() {
        if (CustomerManager.getInstance().isLoggedIn()) CustomerManager.getInstance().logoutCustomer();
    }
}
