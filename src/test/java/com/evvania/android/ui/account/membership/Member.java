package com.evvania.android.ui.account.membership;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvania.android.AppHost;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.util.EvvaNia;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Test helper of the membership, loyalty, wishlist and survey tests: fresh accounts, taps by the words shown. */
public final class Member {
    private static final AtomicInteger next = new AtomicInteger();

    /**
     * The repositories of this test's Application. AppManager keeps the first test's (its instance
     * and context live on in the JVM), so AppHost.signIn reaches a cookie jar the screens of later
     * tests no longer use: sign in through these instead.
     */
    public static RepositoryFactory repositories() throws Exception {
        EvvaNia app = (EvvaNia) RuntimeEnvironment.getApplication();
        AppManager holder = new AppManager(app);
        app.getAppComponent().inject(holder);
        Field field = AppManager.class.getDeclaredField("repositoryFactory");
        field.setAccessible(true);
        return (RepositoryFactory) field.get(holder);
    }

    public static void signIn(String email, String password) throws Exception {
        AppHost.servers();
        await(done -> repositories().getCustomerRepository().login(email, password, r -> done.run()));
    }

    public static void signIn() throws Exception {
        signIn("demo@evvania.test", "evvania123");
    }

    /** Signs up a new account through the app's repositories and makes it an Elite member (address, card, subscribe). */
    public static String signUpElite() throws Exception {
        String email = signUp(false);
        addAddress("5125550100");
        await(done -> repositories().getCheckoutRepository().savePaymentMethod("tok_4242", r -> done.run()));
        await(done -> repositories().getCustomerRepository().subscribeToEliteMembership(r -> done.run()));
        return email;
    }

    /** Gives the signed-in account an address with this phone number (the number SMS preferences use). */
    public static void addAddress(String phone) throws Exception {
        Address address = new Address();
        address.firstname = "Eva";
        address.lastname = "Member";
        address.street1 = "1 Main St";
        address.city = "Austin";
        address.postcode = "73301";
        address.telephone = phone;
        // The list first: createAddress starts its own list fetch without waiting, whose answer
        // could otherwise land after the new address and leave the cached list without it.
        await(done -> repositories().getCustomerRepository().getAddressList(r -> done.run()));
        await(done -> repositories().getCustomerRepository().createAddress(address, r -> done.run()));
    }

    /** Signs up a new account through the app's repository (a non-VIP), and makes it a VIP if asked. */
    public static String signUp(boolean vip) throws Exception {
        AppHost.servers();
        String email = "member" + next.incrementAndGet() + "-" + System.nanoTime() + "@evvania.test";
        await(cb -> repositories().getCustomerRepository().signup(email, "secret123", r -> cb.run()));
        if (vip) await(cb -> repositories().getCustomerRepository().subscribeToVIPMembership(r -> cb.run()));
        return email;
    }

    public interface Request { void run(Runnable done) throws Exception; }

    public static void await(Request request) throws Exception {
        boolean[] done = {false};
        request.run(() -> done[0] = true);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        if (!done[0]) throw new AssertionError("no answer");
    }

    /** Taps the view showing these words, or its nearest clickable parent, as a finger does. */
    public static void tap(View root, String words) {
        View v = find(root, words, true);
        if (v == null) v = find(root, words, false);
        if (v == null) throw new AssertionError("nothing shows \"" + words + "\" in:\n" + AppHost.text(root));
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(View view, String words, boolean clickable) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)
                && (!clickable || view.hasOnClickListeners())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), words, clickable);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
