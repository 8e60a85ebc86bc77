package com.evvania.android.ui.elite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.elite.dashboard.EliteDashboard;
import com.evvania.android.data.elite.quiz.EliteQuiz;
import com.evvania.android.data.elite.quiz.EliteStyleProfile;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.elite.box.EliteBoxFragment;
import com.evvania.android.ui.elite.box.EliteBoxViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Elite dashboard and what it leads to: delivered, extend, skip, resume, review and pay, history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class EliteBoxJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    @Test public void dashboardMarksTheBoxDelivered() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        Activity box = host.open(Screen.eliteBox());
        assertTrue(shown(box).contains("Yay! Your box is on its way"));
        click(box.getWindow().getDecorView(), "I received my box");
        confirm(host);
        assertTrue(shown(box), shown(box).contains("Your box was delivered!"));
    }

    @Test public void tryOnWindowExtendsOnceThenTheServersRefusalIsShown() throws Exception {
        AppHost host = new AppHost();
        host.start();
        delivered();
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), "Extend my try-on window");
        confirm(host);
        assertTrue(shown(box), shown(box).contains("Your Home Try-On was extended."));
        model(box).extendTryOnWindow();
        host.settle();
        assertTrue(shown(box), shown(box).contains("The try-on window can no longer be extended."));
    }

    @Test public void nextBoxIsSkippedFromTheDashboard() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), "Skip my next box");
        confirm(host);
        assertFalse(shown(box), shown(box).contains("Skip my next box"));
        assertTrue(dashboard().boxAlreadySkipped());
    }

    @Test public void pausedMembershipResumesFromTheDashboard() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().unsubscribeFromEliteMembership("other", cb));
        Activity box = host.open(Screen.eliteBox());
        click(box.getWindow().getDecorView(), "Resume membership");
        host.settle();
        assertFalse(dashboard().membershipPausedIndefinitely());
        assertFalse(shown(box), shown(box).contains("Resume membership"));
    }

    @Test public void listAndStyleProfileTabsOpenOnTheirPage() throws Exception {
        AppHost host = new AppHost();
        host.start();
        EliteJobsTest.newCustomer(true);
        EliteQuiz quiz = EliteQuiz.build();
        for (String[] answer : new String[][]{{"bra_size", "36"}, {"cup_size", "C"}, {"panty_size", "L"}, {"dress_size", "M"}}) {
            quiz.updateAnswer(answer[0], answer[1]);
        }
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().saveEliteStyleProfile(new EliteStyleProfile(quiz), cb));
        Activity style = host.open(Screen.eliteStyleProfile());
        assertEquals(1, ((ViewPager) style.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(shown(style), shown(style).contains("36"));
        Activity list = host.open(Screen.eliteList());
        assertEquals(2, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
    }

    static EliteDashboard dashboard() throws Exception {
        return (EliteDashboard) EliteJobsTest.await(cb -> EliteJobsTest.repos().getCustomerRepository().getEliteDashboard(cb)).data;
    }

    /** An Elite member whose first box was delivered; returns the box's order id. */
    static String delivered() throws Exception {
        EliteJobsTest.newCustomer(true);
        String id = dashboard().boxOrderId();
        EliteJobsTest.await(cb -> EliteJobsTest.repos().getOrderRepository().markEliteBoxAsDelivered(id, cb));
        return id;
    }

    static EliteBoxViewModel model(Activity box) {
        Fragment fragment = ((FragmentActivity) box).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EliteBoxFragment).findFirst().get();
        return new ViewModelProvider(fragment).get(EliteBoxViewModel.class);
    }

    static String shown(Activity activity) {
        return AppHost.text(activity.getWindow().getDecorView());
    }

    /** Confirms the bottom sheet in front. */
    static void confirm(AppHost host) throws Exception {
        host.settle();
        host.frontView().findViewById(R.id.submitButton).performClick();
        host.settle();
    }

    /** Taps the view showing this text (or its clickable parent), as a finger would. */
    public static void click(View root, String text) {
        View hit = find(root, text);
        if (hit == null) throw new AssertionError("no view shows " + text);
        while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
