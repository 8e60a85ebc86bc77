// Stand-in for card-stack-view's com.yuyakaido.android.cardstackview.CardStackListener (not served
// by any registry): the events of the card stack (see CardStackLayoutManager for when each comes).
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
