/*
 * Shows the first-run landing screen: a paged carousel and page indicator over a full-screen
 * background image and a blurred copy, plus two sign-in buttons and a progress bar.
 * onFinishInflate binds the views, decodes the first background and wires the pager, and
 * onAttachedToWindow jumps to the adapter's first position and fades the pager in. Each page
 * selection moves the indicator, reloads the blur and cross-fades the background from the page
 * held in currentPage to the new one. Missing bitmaps are decoded on an AsyncTask and cached in
 * mBitmapDrawables. The host drives the buttons' slide-in through setSlideOffset and their loading
 * states through the two updateButtonsState methods.
 */
package com.evvania.android.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.adapter.LandingPageAdapter;
import com.evvania.android.widget.gallery.PageIndicator;
import com.bumptech.glide.Glide;
import com.facebook.rebound.SpringUtil;

import java.util.ArrayList;

/**
 * The view we use when we present the first time our landing pages.
 */

public class LandingPageLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {

    @BindView(R.id.button_login_facebook) ActionButton continueWithFacebookButton;
    @BindView(R.id.button_login_email) ActionButton continueWithEmailButton;
    @BindView(R.id.container) View buttonsHolder;
    @BindView(R.id.image_view) ImageView imageView;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.page_indicator) PageIndicator pageIndicator;
    @BindView(R.id.blur_image_view) BlurImageView blurImageView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    /**
     * Created in the field initializer, which runs after the RelativeLayout constructor, so
     * getContext() already returns the context passed in.
     */
    private LandingPageAdapter landingPageAdapter = new LandingPageAdapter(getContext());
    /**
     * Cache of decoded backgrounds, one slot per entry of the adapter's getBgDrawables(), indexed
     * by the page index from getCurrentPosition; a null slot has not been decoded yet. Slot 0 is
     * filled synchronously in setupBackgroundImage, the others lazily by the decode task.
     */
    private BitmapDrawable[] mBitmapDrawables;
    /**
     * Index of the page whose background is on screen; the next cross-fade starts from it. It
     * starts at 0 to match the image decoded at inflation.
     */
    private int currentPage;
    /**
     * At most one decode task is kept; a new one cancels the previous one, and detaching cancels
     * it too.
     */
    private AsyncTask<Void, Void, TransitionDrawable> mProcessImagesTask;

    public LandingPageLayout(Context context) {
        this(context, null);
    }

    public LandingPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first: every step below touches bound views, and setupBackgroundImage
        // also allocates the cache that onPageSelected indexes.
        ButterKnife.bind(this);
        setupBackgroundImage();
        viewPager.setAdapter(landingPageAdapter);
        viewPager.addOnPageChangeListener(this);
        // The marker count comes from getRealCount, while markers are activated by the index from
        // getCurrentPosition.
        setupPageIndicator(landingPageAdapter.getRealCount());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads the blurred background for the item shown before the jump, then moves to
        // getFirstPosition without a scroll animation and fades the pager and indicator in.
        blurImageView.loadImage(landingPageAdapter.getBackgroundForPosition(viewPager.getCurrentItem()));
        viewPager.setCurrentItem(landingPageAdapter.getFirstPosition(), false);
        show();
    }

    private void setupPageIndicator(int itemCount) {
        // Builds itemCount default markers, replaces any existing ones and activates currentPage,
        // which is 0 when called from onFinishInflate.
        ArrayList<PageIndicator.PageMarkerResources> pageMarkerResourcesList = new ArrayList<>(itemCount);
        for (int i = 0; i < itemCount; i++) {
            pageMarkerResourcesList.add(new PageIndicator.PageMarkerResources());
        }
        pageIndicator.removeAllMarkers(false);
        pageIndicator.addMarkers(pageMarkerResourcesList, true);
        pageIndicator.setActiveMarker(currentPage);
    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to the page index shared by the indicator and the background
        // cache.
        int actualPosition = landingPageAdapter.getCurrentPosition(position);
        pageIndicator.setActiveMarker(actualPosition);
        blurImageView.loadImage(landingPageAdapter.getBackgroundForPosition(viewPager.getCurrentItem()));
        // Cross-fades from the page recorded in currentPage to the new page;
        // fadeToNextBackgroundImage then records the new page for the next selection.
        fadeToNextBackgroundImage(currentPage, landingPageAdapter.getCurrentPosition(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Maps slideOffset linearly from 0..1 onto a translation from twice the buttons holder's
     * height down to 0, and fades the blur view out as the offset grows. Example: a holder height
     * of 100 px and an offset of 0.25 give fromY 200, a translation of 200 + 0.25 × (0 − 200) =
     * 150 px, and a blur alpha of 0.75. Hardware layers are switched on for every call and are not
     * switched off here.
     */
    public void setSlideOffset(float slideOffset) {
        enableHardwareLayers(true);
        int fromY = buttonsHolder.getHeight() * 2;
        int toY = 0;
        float currentY = (float) SpringUtil.mapValueFromRangeToRange(slideOffset, 0, 1, fromY, toY);
        buttonsHolder.setTranslationY(currentY);
        blurImageView.setAlpha(1 - slideOffset);
    }

    /**
     * Only hides the pager and indicator; show() makes them visible again when its fade starts.
     */
    public void hide() {
        viewPager.setVisibility(GONE);
        pageIndicator.setVisibility(GONE);
    }

    /**
     * Applied to both buttons and the blur view, the views animated by the slide and button
     * methods.
     */
    public void enableHardwareLayers(boolean enabled) {
        int layerType = enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE;
        continueWithEmailButton.setLayerType(layerType, null);
        continueWithFacebookButton.setLayerType(layerType, null);
        blurImageView.setLayerType(layerType, null);
    }

    /**
     * While loading, the email button is disabled and faded out over 200 ms, and
     * continueWithFacebookButton shows its loading state and slides up over 400 ms. Layers are
     * turned off when the fade ends. Passing false reverses both moves, with layers turned on as
     * the fade-in starts.
     */
    public void updateButtonsStateForFacebookAuthentication(boolean loading) {
        if (loading) {
            enableHardwareLayers(true);
            continueWithFacebookButton.setLoading(true);
            continueWithEmailButton.setEnabled(false);

            // We want to remove the email button from the UI
            continueWithEmailButton
                .animate()
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        enableHardwareLayers(false);
                    }
                })
                .setDuration(200);

            // The offset is negative, so the button moves up: with an email button 48 px high and
            // a margin_m of 16 px it travels to −64 px.
            int yOffset = -continueWithEmailButton.getHeight() - getResources().getDimensionPixelSize(R.dimen.margin_m);
            continueWithFacebookButton.animate().translationY(yOffset).setDuration(400);
        } else {
            continueWithFacebookButton.setLoading(false);
            continueWithEmailButton.setEnabled(true);
            continueWithEmailButton
                .animate()
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        enableHardwareLayers(true);
                    }
                })
                .setDuration(200);

            continueWithFacebookButton.animate().translationY(0).setDuration(400);
        }
    }

    /**
     * Same pattern for the email flow, but the faded button is continueWithFacebookButton itself:
     * it is disabled, faded and set GONE when the fade ends, while also moving up by the email
     * button's height without the margin. Restoring makes it VISIBLE as the fade-in starts so the
     * fade is seen, then returns it to translation 0.
     */
    public void updateButtonsStateForEmailAuthentication(boolean loading) {
        if (loading) {
            continueWithEmailButton.setLoading(true);
            continueWithFacebookButton.setEnabled(false);
            enableHardwareLayers(true);
            continueWithFacebookButton
                .animate()
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The view is set GONE only after the fade, since setting it earlier would
                        // hide the button at once.
                        continueWithFacebookButton.setVisibility(GONE);
                        enableHardwareLayers(false);
                    }
                })
                .setDuration(200);
            continueWithFacebookButton.animate().translationY(-continueWithEmailButton.getHeight()).setDuration(400);
        } else {
            continueWithEmailButton.setLoading(false);
            continueWithFacebookButton.setEnabled(true);
            continueWithFacebookButton
                .animate()
                .alpha(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        continueWithFacebookButton.setVisibility(VISIBLE);
                        enableHardwareLayers(true);
                    }
                })
                .setDuration(200);
            continueWithFacebookButton.animate().translationY(0).setDuration(400);
        }
    }

    public void show() {
        // Fades the pager and indicator from alpha 0 to 1 together, with the AnimatorSet's default
        // duration. Visibility is restored at start because hide() may have set both to GONE, and
        // hardware layers are used only for the length of the fade.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                viewPager.setVisibility(VISIBLE);
                viewPager.setLayerType(LAYER_TYPE_HARDWARE, null);
                pageIndicator.setVisibility(VISIBLE);
                pageIndicator.setLayerType(LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                viewPager.setLayerType(LAYER_TYPE_NONE, null);
                pageIndicator.setLayerType(LAYER_TYPE_NONE, null);
            }
        });

        ObjectAnimator viewPagerAlpha = ObjectAnimator.ofFloat(viewPager, "alpha", 0, 1);
        ObjectAnimator pageIndicatorAlpha = ObjectAnimator.ofFloat(pageIndicator, "alpha", 0, 1);
        animatorSet.playTogether(viewPagerAlpha, pageIndicatorAlpha);
        animatorSet.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the background drawable's callback and the image, so the drawable, possibly a
        // TransitionDrawable still running, no longer refers back to the view.
        if (imageView != null && imageView.getDrawable() != null) {
            imageView.getDrawable().setCallback(null);
            imageView.setImageDrawable(null);
        }
        // Cancelling keeps a pending decode from reaching onPostExecute, since a cancelled
        // AsyncTask calls onCancelled instead.
        if (mProcessImagesTask != null) {
            mProcessImagesTask.cancel(true);
            mProcessImagesTask = null;
        }
        // Stops any Glide request still targeting the blur view.
        Glide.clear(blurImageView);
    }

    /**
     * With true the progress bar is hidden and both buttons are shown; with false the progress bar
     * shows and the buttons turn INVISIBLE, keeping their layout space. No animation runs either
     * way.
     */
    public void showButtons(boolean animated) {
        if (animated) {
            progressBar.setVisibility(GONE);
            continueWithEmailButton.setVisibility(VISIBLE);
            continueWithFacebookButton.setVisibility(VISIBLE);
        } else {
            progressBar.setVisibility(VISIBLE);
            continueWithEmailButton.setVisibility(INVISIBLE);
            continueWithFacebookButton.setVisibility(INVISIBLE);
        }
    }

    private void setupBackgroundImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoded synchronously on the UI thread, so a background is visible as soon as the layout
        // inflates; getBgDrawables() must have at least one entry.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), landingPageAdapter.getBgDrawables()[0], options);
        imageView.setImageBitmap(bitmap);

        // The cache is sized to the background list; only slot 0 is filled here.
        mBitmapDrawables = new BitmapDrawable[landingPageAdapter.getBgDrawables().length];
        mBitmapDrawables[0] = new BitmapDrawable(getResources(), bitmap);
    }

    private void startBackgroundImagesTransition(TransitionDrawable backgroundImagesTransition) {
        imageView.setImageDrawable(backgroundImagesTransition);
        // The drawable starts on layer 0 (the old page) and cross-fades to layer 1 (the new page)
        // over 600 ms.
        backgroundImagesTransition.startTransition(600);
    }

    private void fadeToNextBackgroundImage(int currentIndex, int nextIndex) {
        scaleBackgroundImagesIfNeeded(currentIndex, nextIndex);
        // Recorded right after scheduling, so the task's onPostExecute can tell whether its target
        // is still the latest selection.
        currentPage = nextIndex;
    }

    private void scaleBackgroundImagesIfNeeded(final int currentIndex, final int nextIndex) {
        BitmapDrawable currentDrawable = mBitmapDrawables[currentIndex];
        BitmapDrawable nextDrawable = mBitmapDrawables[nextIndex];

        // When both bitmaps are cached, the transition is built and started at once on the UI
        // thread, with no task.
        if (currentDrawable != null && nextDrawable != null) {
            TransitionDrawable backgroundImagesTransition = new TransitionDrawable(new Drawable[]{ currentDrawable, nextDrawable });
            startBackgroundImagesTransition(backgroundImagesTransition);
            return;
        }

        // Only the latest selection matters, so an unfinished decode for an earlier swipe is
        // cancelled.
        if (mProcessImagesTask != null) mProcessImagesTask.cancel(true);
        mProcessImagesTask = new AsyncTask<Void, Void, TransitionDrawable>() {
            @Override
            protected TransitionDrawable doInBackground(Void... unused) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the missing slots and stores them, so later swipes between these
                // pages take the synchronous path.
                BitmapDrawable currentDrawable = mBitmapDrawables[currentIndex];
                if (currentDrawable == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), landingPageAdapter.getBgDrawables()[currentIndex], options);
                    currentDrawable = new BitmapDrawable(getResources(), bitmap);
                    mBitmapDrawables[currentIndex] = currentDrawable;
                }
                BitmapDrawable nextDrawable = mBitmapDrawables[nextIndex];
                if (mBitmapDrawables[nextIndex] == null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), landingPageAdapter.getBgDrawables()[nextIndex], options);
                    nextDrawable = new BitmapDrawable(getResources(), bitmap);
                    mBitmapDrawables[nextIndex] = nextDrawable;
                }
                return new TransitionDrawable(new Drawable[]{ currentDrawable, nextDrawable });
            }

            @Override
            protected void onPostExecute(TransitionDrawable backgroundImagesTransition) {
                // Drops a result whose page is no longer current. Example: swiping to page 1 and
                // quickly on to page 2 sets currentPage to 2, so a task built for page 1 never
                // replaces the page 2 background.
                if (currentPage == nextIndex) {
                    startBackgroundImagesTransition(backgroundImagesTransition);
                }
            }
        };
        mProcessImagesTask.execute();
    }

    public int getCurrentPageBackgroundResource() {
        // Returns the same resource id the blur view loads for the current item.
        return landingPageAdapter.getBackgroundForPosition(viewPager.getCurrentItem());
    }
}
