package com.evvania.android.ui.product;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evvania.android.AppHost;
import com.evvania.android.LandingActivity;
import com.evvania.android.R;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.util.EvvaNia;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers of the product screens: the page opened by its link, taps on what a person reads. */
public final class ProductScreens {
    private ProductScreens() {}

    /** Starts the app, signs the seeded customer in and opens a product page through its web link. */
    public static Activity openProduct(AppHost host, String permalink) throws Exception {
        host.start();
        signIn();
        return host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/" + permalink))
                .setClass(RuntimeEnvironment.getApplication(), LandingActivity.class));
    }

    /**
     * Signs the seeded customer in through the repositories of the application now running. The
     * app keeps AppManager's repositories from its first Application in the process, so after an
     * earlier test in the same JVM AppHost.signIn would keep the session in that one's cookies.
     */
    public static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager holder = new AppManager(app);
        ((EvvaNia) app).getAppComponent().inject(holder);
        Field field = AppManager.class.getDeclaredField("repositoryFactory");
        field.setAccessible(true);
        boolean[] done = {false};
        ((RepositoryFactory) field.get(holder)).getCustomerRepository()
                .login("demo@evvania.test", "evvania123", resource -> done[0] = true);
        for (long end = System.currentTimeMillis() + 10_000; !done[0] && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!CustomerManager.getInstance().isLoggedIn()) throw new AssertionError("sign-in failed");
    }

    /** Opens the page's review form and answers its rating, recommendation and fit steps. */
    public static void answerReviewSteps(AppHost host, View form) throws Exception {
        tap(host, form, "Write a review");
        ((RatingBar) form.findViewById(R.id.productRatingBar)).setRating(4f);
        host.settle();
        form.findViewById(R.id.yesRadioButton).performClick();
        host.settle();
        form.findViewById(R.id.trueToSizeLabel).performClick();
        host.settle();
    }

    /** Taps the shown view with this text (or the clickable view holding it), then settles. */
    public static void tap(AppHost host, View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in:\n" + AppHost.text(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        host.settle();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
