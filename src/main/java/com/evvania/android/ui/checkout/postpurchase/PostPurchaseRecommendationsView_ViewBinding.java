/*
 * Connects the recommendations view's fields to its layout and routes taps on the update order
 * button to the view's onUpdateOrderButtonClicked. The button is looked up once, cast for its
 * field and also kept in updateOrderButtonView. This lets unbind remove the click listener after
 * the target's fields are nulled.
 */
package com.evvania.android.ui.checkout.postpurchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.android.R;
import com.evvania.android.widget.ActionButton;
import com.evvania.android.widget.CountDownView;
import com.evvania.android.widget.RecommendationsPreviewWidget;

public class PostPurchaseRecommendationsView_ViewBinding implements Unbinder {
  private PostPurchaseRecommendationsView target;

  /**
   * Kept apart from the target's field because unbind nulls that field but still needs the view to
   * detach its listener.
   */
  private View updateOrderButtonView;

  public PostPurchaseRecommendationsView_ViewBinding(final PostPurchaseRecommendationsView target, View source) {
    this.target = target;

    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.update_order_button, "field 'updateOrderButton' and method 'onUpdateOrderButtonClicked'");
    target.updateOrderButton = Utils.castView(view, R.id.update_order_button, "field 'updateOrderButton'", ActionButton.class);
    updateOrderButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled, so rapid double taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateOrderButtonClicked();
      }
    });
    target.disclaimerTextView = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimerTextView'", TextView.class);
    target.recommendationsPreviewWidget = Utils.findRequiredViewAsType(source, R.id.list_preview_widget, "field 'recommendationsPreviewWidget'", RecommendationsPreviewWidget.class);
  }

  @Override
  public void unbind() {
    PostPurchaseRecommendationsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownView = null;
    target.recyclerView = null;
    target.updateOrderButton = null;
    target.disclaimerTextView = null;
    target.recommendationsPreviewWidget = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    updateOrderButtonView.setOnClickListener(null);
    updateOrderButtonView = null;
  }
}
