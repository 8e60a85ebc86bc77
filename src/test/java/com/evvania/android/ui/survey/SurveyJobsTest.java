/*
 * Robolectric tests for the survey flows. One is the full-screen survey, whose Submit button is
 * enabled only after three answers. Another is the opt-in sheet shown on a launcher start, which
 * enrolls the customer for a survey notification whose dismissal marks it seen. The last is the
 * review insights dialog on a product page. Each step taps through Member on a freshly read page
 * or dialog, then settles so the screen reflects the tap before the next lookup.
 */
package com.evvania.android.ui.survey;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.account.membership.Member;
import com.evvania.android.ui.product.ProductScreens;
import com.evvania.android.ui.survey.experience.SurveyActivity;
import com.evvania.android.ui.survey.experience.SurveyManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visit-purpose survey, survey opt-in, survey notification and its receiver, in-context surveys. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class SurveyJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * Read again at every step, because a tap can bring a different activity to the top.
     */
    private static View page(AppHost host) { return host.top().getWindow().getDecorView(); }

    /**
     * The three answers are a rating of 5, a visit purpose and Yes. The test checks that Submit is
     * still disabled after only two of them.
     */
    @Test public void surveyIsSubmittedOnceThreeQuestionsAreAnswered() throws Exception {
        AppHost host = new AppHost();
        host.start();
        Member.signIn();
        host.open(Screen.survey());
        Member.tap(page(host), "5");
        host.settle();
        Member.tap(page(host), "I was just browsing");
        host.settle();
        assertFalse(Member.find(page(host), "Submit", false).isEnabled());
        Member.tap(page(host), "Yes");
        host.settle();
        Member.tap(page(host), "Submit");
        host.settle();
        String shown = AppHost.text(page(host));
        assertTrue(shown, shown.contains("Thank you for your feedback!"));
    }

    @Test public void optInSheetEnrollsForTheNotificationWhoseDismissalMarksItSeen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A customer not asked yet: the manager (a process singleton) starts over on this test's app.
        Field manager = SurveyManager.class.getDeclaredField("sInstance");
        manager.setAccessible(true);
        // Cleared before host.start(), so this test's startup cannot reuse an instance left over
        // from an earlier test.
        manager.set(null, null);
        AppHost host = new AppHost();
        host.start();
        Member.signIn();
        host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));   // as the launcher does, the sheet left in front
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("May we send you a notification with a short survey"));
        // Submitting the sheet is what enrolls the customer, so the manager reports afterwards
        // that the notification can be shown.
        host.frontView().findViewById(R.id.submitButton).performClick();
        host.settle();
        SurveyManager surveys = SurveyManager.getInstance(app);
        assertTrue(surveys.canDisplayNotification());
        surveys.displayNotification();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes this test's notification, the first one posted here, since
        // displayNotification above is its only source.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(SurveyActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Sending the delete intent acts as a swipe-away dismissal. Once the settle lets its
        // receiver run, the manager no longer offers the notification.
        n.deleteIntent.send();
        host.settle();
        assertFalse(surveys.canDisplayNotification());
    }

    /**
     * On the product page, the positive feedback button opens a question whose Continue button
     * stays disabled until an answer is picked. After continuing, the same dialog shows its
     * confirmation.
     */
    @Test public void reviewInsightsSurveyIsAnsweredFromTheProductPage() throws Exception {
        AppHost host = new AppHost();
        Member.signIn();
        ProductScreens.openProduct(host, "lila-plunge-bra");
        host.top().findViewById(R.id.positiveFeedbackButton).performClick();
        host.settle();
        // Captured once, so the assertions after settle read the same dialog's views.
        View dialog = host.frontView();
        assertTrue(AppHost.text(dialog), AppHost.text(dialog).contains("What did you like about the summary?"));
        assertFalse(dialog.findViewById(R.id.continueButton).isEnabled());
        Member.tap(dialog, "It saved me time");
        dialog.findViewById(R.id.continueButton).performClick();
        host.settle();
        assertTrue(dialog.findViewById(R.id.confirmationContainer).isShown());
    }
}
