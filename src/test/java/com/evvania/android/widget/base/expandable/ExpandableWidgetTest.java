/*
 * Checks that the expandable widget starts collapsed and that each tap on its header toggles the
 * content. The expansion layout's measured height moves between zero and its content's height, and
 * the header indicator turns between 0 and 180 degrees.
 */
package com.evvania.android.widget.base.expandable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.evvania.android.R;
import com.evvania.android.widget.expansionpanel.ExpansionHeader;
import com.evvania.android.widget.expansionpanel.ExpansionLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableWidgetTest {

    /**
     * Measures at a fixed width of 400 and an unspecified height, so the result is the height the
     * view asks for, without any layout pass.
     */
    private static int heightOf(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Test
    public void tappingTheHeaderShowsAndHidesTheContent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExpandableWidget widget = new ExpandableWidget(activity, null);
        // An 80-pixel child gives the expanded layout a known height to check.
        widget.contentLayout().addView(new View(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
        activity.setContentView(widget);

        // The header is taken to be the widget's first child.
        ExpansionHeader header = (ExpansionHeader) widget.getChildAt(0);
        ExpansionLayout layout = widget.findViewById(R.id.expansionLayout);
        View indicator = widget.findViewById(R.id.headerIndicator);
        assertEquals(0, heightOf(layout));
        assertFalse(header.isExpanded());

        header.performClick();
        // Idling the main looper for a second lets the expand animation run to its end before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(layout.isExpanded());
        assertEquals(80, heightOf(layout));
        assertEquals(180f, indicator.getRotation(), 0f);

        header.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(header.isExpanded());
        assertEquals(0, heightOf(layout));
        assertEquals(0f, indicator.getRotation(), 0f);
    }
}
