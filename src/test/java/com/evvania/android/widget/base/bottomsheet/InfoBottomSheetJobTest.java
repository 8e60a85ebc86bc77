/*
 * Drives the extra-info bottom sheet through an AppHost, which starts the app, opens the sheet as
 * a screen and settles pending work between steps. One test follows the link in the sheet's text
 * into the document screen, comes back, and closes the sheet with its button. The other recreates
 * the screen under an open sheet and expects the sheet to be gone rather than a crash.
 */
package com.evvania.android.widget.base.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evvania.android.AppHost;
import com.evvania.android.HostedEvvaNia;
import com.evvania.android.R;
import com.evvania.android.data.info.ExtraInfo;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.ui.cms.DocumentActivity;
import com.evvania.android.util.UrlSpanLinkMovementMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The extra-info sheet: its text, a link in it followed inside the app, and its button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedEvvaNia.class)
public class InfoBottomSheetJobTest {
    @BeforeClass public static void servers() { AppHost.servers(); }

    /**
     * A tap on a link of the text: what the text's movement method does with a finger lifted on
     * the link (Robolectric's text layout gives no usable character positions to aim a touch at).
     */
    private static void tap(TextView view, String phrase) throws Exception {
        Spanned text = (Spanned) view.getText();
        // The phrase is looked up in the displayed text, where entities already read as
        // characters. The first link span over it gives the URL, and there must be one or the
        // lookup throws.
        int at = text.toString().indexOf(phrase);
        String url = text.getSpans(at, at + phrase.length(), URLSpan.class)[0].getURL();
        // The movement method keeps its URL handler in a private field named handler, read by
        // reflection so that the click reaches the same handler a real tap would.
        Field handler = UrlSpanLinkMovementMethod.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((UrlSpanLinkMovementMethod.UrlHandler) handler.get(view.getMovementMethod())).onUrlClick(url);
    }

    @Test public void linkInTheInfoOpensItsPageAndTheButtonCloses() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);  // a person taps
        AppHost host = new AppHost();
        host.start();
        // The body is HTML, so &amp; shows as &, which is why the tap looks for "Terms &
        // Conditions".
        host.open(Screen.extraInfo(new ExtraInfo("Membership terms",
                "Skipping a month is free. See our <a href='https://www.shop.example/terms-conditions'>Terms &amp; Conditions</a>.", "Okay, Got It")));
        View sheet = host.frontView();
        assertTrue(AppHost.text(sheet).contains("Membership terms"));

        tap(sheet.findViewById(R.id.subtitleTextView), "Terms & Conditions");
        // Following the link must leave a DocumentActivity on top once pending work settles.
        assertEquals(DocumentActivity.class, host.settle().getClass());
        assertTrue(AppHost.text(host.top().getWindow().getDecorView()).contains("Terms of membership"));

        // Finishing the document screen brings back the screen still showing the sheet; its button
        // then dismisses the latest dialog.
        host.top().finish();
        host.settle();
        sheet.findViewById(R.id.submitButton).performClick();
        host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void aSheetOpenWhenItsScreenIsRecreatedClosesInsteadOfCrashing() throws Exception {
        AppHost host = new AppHost();
        host.start();
        host.open(Screen.extraInfo(new ExtraInfo("Membership terms", "Skipping a month is free.", "Okay, Got It")));
        assertTrue(AppHost.text(host.frontView()).contains("Membership terms"));
        host.top().recreate();   // as a rotation does
        host.settle();
        assertFalse(AppHost.text(host.frontView()).contains("Membership terms"));
    }
}
