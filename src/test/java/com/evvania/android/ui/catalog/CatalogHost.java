package com.evvania.android.ui.catalog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvania.android.AppHost;
import com.evvania.android.data.remote.CustomerAPIResponse;
import com.evvania.android.managers.AppManager;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.util.EvvaNia;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Taps as a person does, and the running Application's own repositories. */
public final class CatalogHost {
    private CatalogHost() {
    }

    /** Taps the row or button that shows a text. */
    public static void tap(View root, String text) {
        View shown = find(root, text);
        if (shown == null) throw new AssertionError("\"" + text + "\" is not on screen:\n" + AppHost.text(root));
        View target = shown;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The repositories of the Application now running, whose cookies the screens send. (AppManager
     * keeps the graph of the first Application of the JVM: initialize injects its first context's
     * component, so after one test AppHost.signIn signs in another cookie store.)
     */
    public static RepositoryFactory repositories() throws ReflectiveOperationException {
        AppManager holder = new AppManager(RuntimeEnvironment.getApplication());
        ((EvvaNia) RuntimeEnvironment.getApplication()).getAppComponent().inject(holder);
        Field field = AppManager.class.getDeclaredField("repositoryFactory");
        field.setAccessible(true);
        return (RepositoryFactory) field.get(holder);
    }

    public static void signIn(AppHost host, String email, String password) throws Exception {
        repositories().getCustomerRepository().login(email, password, resource -> { });
        host.settle();
    }

    /** The signed-in customer's wishlist as the server holds it. */
    public static List<String> serverWishlist(AppHost host) throws Exception {
        List<String> out = new ArrayList<>();
        repositories().getCustomerRepository().getCustomerDetails(resource ->
                out.addAll(resource.data.getCustomer().wishlist));
        host.settle();
        return out;
    }
}
