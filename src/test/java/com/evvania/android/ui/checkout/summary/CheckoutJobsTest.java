package com.evvania.android.ui.checkout.summary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.cart.CartJobsTest;
import com.evvania.android.widget.MaterialDropDownWidget;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class, qualifiers = "w400dp-h2400dp")
public class CheckoutJobsTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    static void type(View root, int layout, String text) {
        ((TextInputLayout) root.findViewById(layout)).getEditText().setText(text);
    }

    /** Taps the view showing the text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap shows " + text);
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void placesTheOrder() throws Exception {
        AppHost host = new AppHost();
        host.start();
        AppHost.signIn();
        CartJobsTest.addToBag(host, "AM2002", "M");
        Activity checkout = host.open(Screen.checkout());
        checkout.findViewById(R.id.addressContainer).performClick();
        host.settle();
        View page = checkout.findViewById(R.id.expandablePageLayout);
        type(page, R.id.firstNameTextField, "Eva");
        type(page, R.id.lastNameTextField, "Demo");
        ((TextView) page.findViewById(R.id.autoCompleteTextView)).setText("12 Main St");
        type(page, R.id.cityTextField, "Albany");
        ((MaterialDropDownWidget) page.findViewById(R.id.regionDropDownWidget)).setText("New York");
        type(page, R.id.postCodeTextField, "12207");
        type(page, R.id.phoneNumberTextField, "5185550100");
        page.findViewById(R.id.confirmAddressButton).performClick();
        host.settle();
        host.frontView().findViewById(R.id.submitButton).performClick();
        host.settle();
        StripeAtStandIn.install();
        tap(checkout.getWindow().getDecorView(), "Add a credit card");
        host.settle();
        type(page, R.id.nameTextField, "Eva Demo");
        com.stripe.android.view.CardInputWidget card = page.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        ((TextView) card.findViewById(R.id.postal_code_edit_text)).setText("12207");
        page.findViewById(R.id.saveButton).performClick();
        host.settle();
        assertTrue(AppHost.text(checkout.getWindow().getDecorView()).contains("4242\nExpires 12/2030"));
        checkout.findViewById(R.id.positiveButton).performClick();
        host.settle();
        host.frontView().findViewById(R.id.positiveButton).performClick();   // the review sheet's confirm
        host.settle();
        String shown = AppHost.text(host.frontView());
        assertTrue(shown, shown.contains("A confirmation email is on its way.") && shown.matches("(?s).*\n#\\d+\n.*"));
    }
}
