/*
 * Robolectric tests for the feedback entry points: the contextual in-app feedback flow, feedback
 * by email, and a web feedback form link. Tests open screens through host.open or route them with
 * ScreenRouter. They then read the intent the app started for another app from the Robolectric
 * shadow of the activity that started it, rather than following that intent. freshFileProvider
 * runs before each test and empties FileProvider's static cache by reflection, so the screenshot's
 * content URI is built for the current test's application.
 */
package com.evvania.android.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.LinkHost;
import com.evvania.android.R;
import com.evvania.android.deeplink.AccessValidator;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.deeplink.ScreenRouter;
import com.evvania.android.deeplink.WebViewActivity;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.ui.product.ProductScreens;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.android.ui.account.membership.Member;
import com.evvania.android.util.Config;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contextual in-app feedback, feedback by email, web feedback forms. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = HostedEvvaNia.class)
public class FeedbackJobsTest {
    /**
     * Runs once for the class, before any test builds its own AppHost.
     */
    @BeforeClass public static void servers() { AppHost.servers(); }

    /** Routes a screen from the one in front without settling, so an intent for another app stays to be read. */
    private static Intent route(AppHost host, Screen<?> screen) {
        // The top activity is captured before routing, because the started intent is read from
        // that activity's shadow.
        Activity top = host.top();
        // Access is checked against the customer signed in at the time of the call.
        new ScreenRouter(new AccessValidator(CustomerManager.getInstance().getCustomer())).navigateToScreen((FragmentActivity) top, screen);
        // Only the main looper is idled here; host.settle is not called, so the started intent
        // stays unread until the next line reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric returns null here when nothing was started.
        return shadowOf(top).getNextStartedActivity();
    }

    /** FileProvider keeps the first app's folders for the process; each test's app has its own. */
    @Before public void freshFileProvider() throws Exception {
        // Reads the private static field by name; if FileProvider has no such field this throws
        // NoSuchFieldException.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The flow over the screen in front: a kind of feedback, the message, and the mail with the screenshot attached. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the form shows the screenshot, a PNG decoded as on a device
    @Test public void contextualFeedbackGoesOutAsAnEmailWithTheScreenshot() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signIn();
        host.open(Screen.contextualFeedback());
        String shown = AppHost.text(host.top().getWindow().getDecorView());
        // Each of the three kinds of feedback must be listed before one is chosen.
        assertTrue(shown, shown.contains("Report a bug") && shown.contains("Request a new feature") && shown.contains("Send app feedback"));

        // tap settles after the click, so the form fragment exists in the next lines.
        ProductScreens.tap(host, host.top().getWindow().getDecorView(), "Report a bug");
        Activity top = host.top();
        // The form is found by fragment type; get() throws if no FeedbackFormFragment is attached.
        View form = ((FragmentActivity) top).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedbackFormFragment).findFirst().get().requireView();
        ((TextInputLayout) form.findViewById(R.id.messageTextField)).getEditText().setText("The bag total is wrong");
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_submit, 0);
        // Idling lets the submit's work run and start the chooser.
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is a chooser, and the mail intent travels inside it as EXTRA_INTENT.
        Intent mail = shadowOf(top).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The body only has to begin with the typed message; whatever follows it is not checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The bag total is wrong"));
        // String.valueOf turns a missing attachment into "null", so the test fails with that
        // message instead of a NullPointerException.
        assertTrue(String.valueOf(mail.getParcelableExtra(Intent.EXTRA_STREAM)), String.valueOf(mail.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("screenshot.png"));
    }

    /** From a link, Landing routes the flow and closes: the flow shows over the Shop it opened. */
    @Test public void contextualFeedbackLinkShowsTheFlowOverShop() throws Exception {
        // The activity left in front must be Shop, and Shop must be showing the feedback choices.
        Activity top = LinkHost.openLink(new AppHost(), "https://www.shop.example/contextual-feedback");
        assertEquals(ShopActivity.class, top.getClass());
        assertTrue(AppHost.text(top.getWindow().getDecorView()).contains("Report a bug"));
    }

    @Test public void feedbackByEmailOpensTheMailAppForTheAddress() throws Exception {
        AppHost host = new AppHost();
        host.start();
        // Reads the chooser intent without settling, so it is not consumed by the host.
        Intent chooser = route(host, Screen.feedback("style@evvania.test"));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the start of the mailto URI is fixed; the subject text after it is not checked.
        assertTrue(mail.getData().toString(), mail.getData().toString().startsWith("mailto:style@evvania.test?subject="));
    }

    @Test public void webFeedbackFormOpensInTheWebViewWithTheCustomer() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signIn();
        CustomerManager customers = CustomerManager.getInstance();
        // The link is built by Config from the signed-in customer's segment and id, then opened as
        // a plain link screen.
        host.open(Screen.link(Config.forYouV3FeedbackLink(customers.getMembershipSegment(), customers.getId())));
        assertEquals(WebViewActivity.class, host.top().getClass());
        // The WebView screen receives its address in the intent extra "extra_url".
        String url = host.top().getIntent().getStringExtra("extra_url");
        // The signed-in customer is expected to be in the vip_active segment, carried with the id
        // in the URL fragment.
        assertTrue(url, url.endsWith("#membership_segment=vip_active&user_id=" + customers.getId()));
    }
}
