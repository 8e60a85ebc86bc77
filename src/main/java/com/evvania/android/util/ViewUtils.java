/*
 * Collects static helpers for Android views: hiding the soft keyboard, delayed or animated
 * scrolling of ScrollView, NestedScrollView and RecyclerView, visibility and ellipsis checks,
 * status-bar icon flags, and pull-to-collapse wiring for an enclosing ExpandablePageLayout. A
 * second group captures a view into a bitmap, writes it as PNG under a timestamped name, and turns
 * files into FileProvider content URIs. The helpers keep no state of their own. The scroll helpers
 * post work to the view's queue or start an animator, so their effect lands after they return.
 * viewIsVisibleInViewPort feeds the two scroll-into-view helpers, and writeBitmapToDirectory
 * builds on createUniqueFilename and writeBitmapToFile.
 */
package com.evvania.android.util;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.android.R;
import com.evvania.android.widget.inboxrecyclerview.page.ExpandablePageLayout;
import com.evvania.android.widget.inboxrecyclerview.page.InterceptResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ViewUtils {

    /**
     * Hides the current keyboard, if open
     */
    public static void hideKeyboard(Context context) {
        // Only an Activity has a current focus and window to hide the keyboard from, so any other
        // Context makes this a no-op.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();

        // With nothing focused, a new unattached view stands in so the calls below still have a
        // view to act on.
        if (focus == null) {
            focus = new View(context);
        }

        // Clear focus to all editable fields that could trigger keyboard event
        focus.clearFocus();

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS asks the input method to hide unless the keyboard was shown with a
        // forced request.
        imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns whether the given view is vertically covered by the viewport.
     */
    public static boolean viewIsVisibleInViewPort(View view, View viewPort) {
        // The drawing rect is the viewport's visible region in its own coordinates, offset by its
        // current scroll, while getY is the view's position in its parent plus any translation.
        Rect scrollBounds = new Rect();
        viewPort.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();

        // Both comparisons are strict, so a view touching an edge counts as not covered; for
        // example, a rect of 0..800 and a view spanning 0..100 gives false.
        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }

    public static boolean hasTextEllipsized(TextView textView) {
        // Laid-out text whose last line was cut short counts as ellipsized.
        Layout layout = textView.getLayout();
        // Only the last line is checked for ellipsis. A null layout, meaning the text is not laid
        // out yet, or zero lines gives false.
        return layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
    }

    /**
     * Scrolls the given ScrollView to the very bottom of it's contents
     */
    public static void smoothScrollToBottom(final ScrollView scrollView) {
        // The target y is the first child's full height. ScrollView clamps smoothScrollTo to the
        // largest reachable offset, so this lands at the bottom after a 300 ms delay.
        if (scrollView == null) return;

        // Animate scrolling to bottom after a delay
        scrollView.postDelayed(() ->
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight()), 300);
    }

    /**
     * Scrolls the given NestedScrollView to the very bottom of it's contents
     */
    public static void smoothScrollToBottom(final NestedScrollView scrollView) {
        // Same as the ScrollView overload: a 300 ms delay, then a scroll to the first child's
        // height, clamped to the bottom.
        if (scrollView == null) return;

        // Animate scrolling to bottom after a delay
        scrollView.postDelayed(() ->
                scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight()), 300);
    }

    public static void smoothScrollTo(final NestedScrollView scrollView, final int y) {
        // A null view is ignored, and the scroll runs 300 ms later on the view's message queue.
        if (scrollView == null) return;

        // Animate scrolling to the given offset after a delay
        scrollView.postDelayed(() ->
                scrollView.smoothScrollTo(0, y), 300);
    }

    /**
     * Resolves the theme's actionBarSize attribute and converts the dimension to pixels with the
     * display metrics, returning 0 when the theme does not define it.
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static void smoothScrollToPosition(final NestedScrollView scrollView, final int position) {
        if (scrollView == null) return;

        // The animator drives the scrollY property through setScrollY from its current value to
        // position, waits 200 ms, then runs 400 ms with an accelerating curve, so motion speeds up
        // toward the end.
        ObjectAnimator va = ObjectAnimator.ofInt(scrollView, "scrollY", position);
        va.setStartDelay(200);
        va.setDuration(400);
        va.setInterpolator(new AccelerateInterpolator());
        va.start();
    }

    public static void smoothScrollToPosition(final ScrollView scrollView, final int position) {
        if (scrollView == null) return;

        // Same scrollY animation as the NestedScrollView overload, applied to a plain ScrollView.
        ObjectAnimator va = ObjectAnimator.ofInt(scrollView, "scrollY", position);
        va.setStartDelay(200);
        va.setDuration(400);
        va.setInterpolator(new AccelerateInterpolator());
        va.start();
    }

    public static void clearAnimationForView(final View view) {
        // Cancels a running view animation and detaches it, leaving a view with no animation
        // untouched.
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
            view.clearAnimation();
        }
    }

    /**
     * Scrolls the RecyclerView to a specific position after a delay
     */
    public static void smoothScrollToPosition(final RecyclerView recyclerView, final int position) {
        // The RecyclerView must already have a layout manager, because it is used directly here.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final View childAtPos = layoutManager.findViewByPosition(position);

        // Scrolls after 300 ms when the item at position has no laid-out view yet, or when the
        // layout manager's partial-visibility check on it passes.
        if (childAtPos == null || layoutManager.isViewPartiallyVisible(childAtPos, false, true)) {
            recyclerView.postDelayed(() ->
                    layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position), 300);
        }
    }

    /**
     * Scrolls the RecyclerView to the end
     */
    public static void smoothScrollToBottom(final RecyclerView recyclerView) {
        // With no adapter or no items there is nothing to scroll to.
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            return;
        }

        final int lastPosition = recyclerView.getAdapter().getItemCount();
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Animate scrolling to bottom after a delay
        recyclerView.postDelayed(() ->
                layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), lastPosition), 300);
    }

    public static void scrollToProductOptions(final NestedScrollView scrollView, View productOptions) {
        // The offset puts productOptions just below the promo bar; for example, a top of 1200, a
        // bar of 56 and bottom padding of 24 give 1120.
        int promoBarHeight = scrollView.getContext().getResources().getDimensionPixelSize(R.dimen.promo_bar_height);
        int scrollPosition = productOptions.getTop() - promoBarHeight - scrollView.getPaddingBottom();

        // Scrolls only when viewIsVisibleInViewPort reports the options as not fully inside the
        // viewport.
        if (!viewIsVisibleInViewPort(productOptions, scrollView)) {
            scrollView.smoothScrollTo(0, scrollPosition);
        }
    }

    public static void smoothScrollInMainNavigationView(final ScrollView scrollView, View item) {
        // Brings a navigation item that is outside the viewport to the top; its top is taken
        // within the items container.
        if (!viewIsVisibleInViewPort(item, scrollView)) {
            // For example, a container top of 300 and an item top of 40 scroll to 340.
            scrollView.smoothScrollTo(0, ((View) item.getParent()).getTop() + item.getTop());
        }
    }

    public static void enablePullToCollapseInterceptor(ViewParent parent, RecyclerView recyclerView) {
        // Only a direct ExpandablePageLayout parent is changed, and the instanceof check also
        // rejects null.
        if (parent == null || !(parent instanceof ExpandablePageLayout)) return;

        // One Rect is captured by the interceptor and refilled on each touch.
        Rect hitRect = new Rect();
        ExpandablePageLayout rootView = (ExpandablePageLayout) parent;
        rootView.setPullToCollapseEnabled(true);
        // On each pull, the interceptor claims the touch only when it starts inside the list's
        // on-screen rectangle and the list can still scroll in the gesture's direction, so the
        // list scrolls instead of the page collapsing. Otherwise IGNORED leaves the pull to the
        // page.
        rootView.setPullToCollapseInterceptor((downX, downY, upwardScrolling) -> {
            if (recyclerView == null) {
                return InterceptResult.IGNORED;
            }

            recyclerView.getGlobalVisibleRect(hitRect);
            if (!hitRect.contains(downX.intValue(), downY.intValue())) {
                return InterceptResult.IGNORED;
            }

            // upwardScrolling maps to direction 1, meaning the list can move further toward its
            // end. false maps to -1, meaning it is not yet at the top.
            return (recyclerView.canScrollVertically(upwardScrolling ? 1 : -1))
                    ? InterceptResult.INTERCEPTED
                    : InterceptResult.IGNORED;
        });
    }

    public static void enablePullToCollapseInterceptor(ViewParent parent, ScrollView scrollView) {
        if (parent == null || !(parent instanceof ExpandablePageLayout)) return;

        Rect hitRect = new Rect();
        ExpandablePageLayout rootView = (ExpandablePageLayout) parent;
        rootView.setPullToCollapseEnabled(true);
        // Same hit-test and scroll-direction logic as the RecyclerView overload, checked against
        // the ScrollView.
        rootView.setPullToCollapseInterceptor((downX, downY, upwardScrolling) -> {
            if (scrollView == null) {
                return InterceptResult.IGNORED;
            }

            scrollView.getGlobalVisibleRect(hitRect);
            if (!hitRect.contains(downX.intValue(), downY.intValue())) {
                return InterceptResult.IGNORED;
            }

            return (scrollView.canScrollVertically(upwardScrolling ? 1 : -1))
                    ? InterceptResult.INTERCEPTED
                    : InterceptResult.IGNORED;
        });
    }

    public static void disablePullToCollapseListener(ViewParent parent) {
        if (parent == null || !(parent instanceof ExpandablePageLayout)) return;

        ExpandablePageLayout rootView = (ExpandablePageLayout) parent;
        // Only the enabled flag is switched off, and only on an ExpandablePageLayout parent.
        rootView.setPullToCollapseEnabled(false);
    }

    public static void setLightStatusBar(View view) {
        // OR-ing keeps the other system UI flags and adds the one that asks for dark status bar
        // icons.
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void clearLightStatusBar(View view) {
        // AND with the complement clears only the light status bar flag and leaves the rest as
        // they are.
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    static String createUniqueFilename(String prefix) {
        // Locale.US keeps the formatting locale-independent; for example, prefix "bitmap" at
        // 1700000000000 ms gives bitmap_1700000000000.jpg.
        return String.format(Locale.US, "%s_%s.jpg", prefix, Long.toString(System.currentTimeMillis()));
    }

    public static File writeBitmapToDirectory(final Bitmap bitmap, final File path) {
        // mkdirs returns false both on failure and when the directory already exists, so exists()
        // tells the two apart. Null means the directory is unavailable.
        if (!path.mkdirs() && !path.exists()) {
            return null;
        }

        final File file = new File(path, createUniqueFilename("bitmap"));

        return writeBitmapToFile(bitmap, file);
    }

    @SuppressLint("WrongThread")
    static File writeBitmapToFile(final Bitmap bitmap, final File file) {
        FileOutputStream fos = null;

        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so compress ignores the quality argument of 0. The whole image is
            // buffered in memory before it is written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);

            byte[] bitmapdata = bos.toByteArray();
            fos = new FileOutputStream(file);

            fos.write(bitmapdata);
        } catch (IOException ignore) {
            // Any I/O failure returns null instead of the file, while the finally block still
            // closes the stream.
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignore) {}
        }
        return file;
    }

    public static Bitmap capture(final View view) {
        // A view that is not yet measured has zero size, and createBitmap rejects zero dimensions,
        // so null is returned instead.
        if (view.getWidth() == 0 || view.getHeight() == 0) return null;

        // RGB_565 has no alpha channel and uses 2 bytes per pixel, half of ARGB_8888.
        final Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.RGB_565
        );
        final Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    static Uri getProviderUri(final Context context, final File file) {
        // The authority is the package name plus ".fileprovider", which has to match a provider
        // declared in the manifest. getUriForFile throws IllegalArgumentException for files
        // outside that provider's configured paths.
        final String authority = context.getPackageName() + ".fileprovider";
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static Uri getProviderUri(final Context context, final Uri uri) {
        // Only the URI's path is kept, so this suits file URIs.
        return getProviderUri(context, new File(uri.getPath()));
    }
}
