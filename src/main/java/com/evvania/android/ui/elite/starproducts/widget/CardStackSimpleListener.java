/*
 * Implements each CardStackListener callback as an empty method, so a subclass overrides only the
 * card events it needs while drags, swipes, rewinds, cancels, appearances and disappearances are
 * otherwise ignored.
 */
package com.evvania.android.ui.elite.starproducts.widget;

import android.view.View;

import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

/**
 * Card stack listener implementation which is empty/does not do anything
 */
public class CardStackSimpleListener implements CardStackListener {
  /**
   * The direction and drag ratio are ignored, so a subclass must override this to react to a drag.
   */
  @Override
  public void onCardDragging(Direction direction, float ratio) {

  }

  @Override
  public void onCardSwiped(Direction direction) {

  }

  @Override
  public void onCardRewound() {

  }

  @Override
  public void onCardCanceled() {

  }

  @Override
  public void onCardAppeared(View view, int position) {

  }

  @Override
  public void onCardDisappeared(View view, int position) {

  }
}
