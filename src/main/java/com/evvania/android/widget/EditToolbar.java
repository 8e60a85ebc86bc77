/*
 * Bottom action bar for an edit mode: it fades itself in and out, draws a divider-high line across
 * its top edge over its children, and keeps the text of its mark-all toggle button in step with
 * whether all items are checked. A click listener set on the bar is also handed to every child
 * present at that moment, so one listener receives clicks from each button. show() resets the
 * toggle to the mark-all label, so a caller that shows the bar while items are already checked
 * must call allItemsAreChecked afterwards.
 */
package com.evvania.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evvania.android.R;

public class EditToolbar extends LinearLayout implements View.OnClickListener {

    private final Paint topDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EditToolbar(Context context) {
        this(context, null);
    }

    public EditToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaintDivider();
    }

    private void setupPaintDivider() {
        topDividerPaint.setColor(getResources().getColor(R.color.divider));
    }

    @Override public void onClick(View v) {

    }

    public void allItemsAreChecked(boolean checked) {
        if (checked) {
            updateMarkAllButtonWithLabel(getContext().getString(R.string.action_unmark_all));
        } else {
            updateMarkAllButtonWithLabel(getContext().getString(R.string.action_mark_all));
        }
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super.dispatchDraw so the divider lies on top of any child that reaches the
        // top edge.
        canvas.drawRect(0, 0, getWidth(), getResources().getDimensionPixelSize(R.dimen.divider_height), topDividerPaint);
    }

    public void show() {
        // Already visible: return early so the label is not reset and the fade is not restarted.
        if (getVisibility() == VISIBLE) return;
        updateMarkAllButtonWithLabel(getContext().getString(R.string.action_mark_all));
        animate().setDuration(100).alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Alpha is forced to 0 as the fade starts, so a bar coming back from GONE fades in
                // from transparent rather than appearing at its last alpha.
                setAlpha(0);
                setVisibility(VISIBLE);
            }
        });
    }

    private void updateMarkAllButtonWithLabel(String label) {
        Button button = findViewById(R.id.button_mark_toggle_all);
        // If the layout has no child with that id, the label update is skipped.
        if (button != null) {
            button.setText(label);
        }
    }

    public void hide() {
        animate().setDuration(100).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        });
    }

    @Override public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // Only the children present at this call get the listener; children added later do not.
        for (int i = 0;i < getChildCount();i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }
}
