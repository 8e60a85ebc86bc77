/*
 * A banner at the bottom of the screen that slides up and fades in, then hides itself after a
 * delay, with colours chosen by an integer type. displayInfoView reuses an InfoView with id
 * info_view in the activity, or adds a new one at the bottom of the content view, and then shows
 * the label with the info colours. A single Runnable drives the auto-hide, so each show replaces
 * any earlier pending hide.
 */
package com.evvania.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.util.StringUtils;

public class InfoView extends FrameLayout {
    @BindView(R.id.label) TextView labelTextView;

    public InfoView(Context context) {
        this(context, null);
        // The id is set only for views created in code, which is how displayInfoView finds the
        // same banner again on later calls.
        setId(R.id.info_view);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_info, this);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoView);
        // -1 means the attribute was not given, and in that case the colours from the layout are
        // left unchanged.
        int type = a.getInt(0, -1);
        if (type != -1) setupType(type);
        a.recycle();
    }

    public void show() {
        show(3000);
    }

    private void resetToInitialState() {
        setTranslationY(getHeight());
        setAlpha(0);
        setVisibility(View.VISIBLE);
    }

    public void show(int display_duration) {
        // Cancelling the pending hide first means that showing again while visible restarts the
        // display time instead of hiding early.
        removeCallbacks(autoHideRunnable);
        animate()
                .alpha(1)
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // At the start the view is placed one height below its resting place,
                        // fully transparent and visible, and a hardware layer is turned on; only
                        // hide's end listener turns that layer off.
                        resetToInitialState();
                        setLayerType(LAYER_TYPE_HARDWARE, null);
                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        removeCallbacks(autoHideRunnable);
                        // The hide timer starts only when the slide-in ends, so the banner stays
                        // fully shown for the whole duration. With the default of 3000ms it starts
                        // hiding about 3.3s after show.
                        postDelayed(autoHideRunnable, display_duration);
                    }
                })
                .start();
    }

    public void setupType(int type) {
        setupOverlayColorForInfoType(type);
    }

    /**
     * Type 0 gives the alert colours and type 2 the info colours. Any other value, including 1,
     * gives green_light with body_color_primary text.
     */
    private Pair<Integer, Integer> getColorsForInfoType(int type) {
        switch (type) {
            case 0:
                return Pair.create(R.color.alert_color, R.color.alert_color_text);
            case 2:
                return Pair.create(R.color.info_color, R.color.info_color_text);
        }
        return Pair.create(R.color.green_light, R.color.body_color_primary);
    }

    private void setupOverlayColorForInfoType(int type) {
        Pair<Integer, Integer> colors = getColorsForInfoType(type);
        labelTextView.setBackgroundColor(getResources().getColor(colors.first));
        labelTextView.setTextColor(getResources().getColor(colors.second));
    }

    public void hide() {
        animate()
                .setStartDelay(0)
                .translationY(getHeight())
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                        setLayerType(LAYER_TYPE_NONE, null);
                    }
                })
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    public void setLabel(String label) {
        labelTextView.setText(Html.fromHtml(label));
    }

    public void setLabel(int labelRes) {
        labelTextView.setText(labelRes);
    }

    /**
     * One instance is kept so that removeCallbacks finds and cancels exactly the Runnable that
     * postDelayed queued.
     */
    private Runnable autoHideRunnable = this::hide;

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This drops a pending hide so it cannot run on a view that is no longer attached.
        removeCallbacks(autoHideRunnable);
    }

    public static void displayInfoView(Activity activity, String label) {
        displayInfoView(activity, label, 3000);
    }

    public static void displayInfoView(Activity activity, String label, int displayDuration) {
        // An empty label shows nothing and adds no view.
        if (StringUtils.isEmpty(label)) return;

        InfoView infoView = activity.findViewById(R.id.info_view);
        if (infoView == null) {
            infoView = new InfoView(activity);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            ViewGroup vg = activity.findViewById(android.R.id.content);
            vg.addView(infoView, lp);
        }

        // Banners shown this way always use the info colours, whatever type the view had before.
        infoView.setupType(2);
        infoView.setLabel(label);
        infoView.show(displayDuration);
    }
}
