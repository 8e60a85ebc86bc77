// Stand-in for card-stack-view's com.yuyakaido.android.cardstackview.CardStackView (not served by
// any registry): a RecyclerView that shows its adapter's items as a stack of cards laid out by a
// CardStackLayoutManager. Cards are dragged off with a finger or sent off with swipe().
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackView extends RecyclerView {
    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sends the top card off as the layout manager's SwipeAnimationSetting says. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    // A released card either leaves or goes back (CardStackLayoutManager decides when the scroll
    // goes idle), so a fling must not carry the drag on.
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
