/*
 * Runs a four-page review form in a ViewPager and collects the answers in a YotpoReview.Builder.
 * Pages from the ReviewAdapter call back with rating, recommendation and fit; each of these
 * records the value, sets the adapter's progress and moves one page on. Title and content only
 * update the builder. Page changes move the indicator and decide whether submit is enabled. Cancel
 * rebuilds the form and notifies the listener; submit validates the text page and hands the
 * builder to the listener.
 */
package com.evvania.android.ui.product.review.write;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvania.android.R;
import com.evvania.android.data.reviews.YotpoReview;
import com.evvania.android.interfaces.AddProductReviewListener;
import com.evvania.android.util.ViewUtils;
import com.evvania.android.widget.gallery.PageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * This widget is responsible for managing the multi
 * page review form and handles the interaction until the
 * review has been submitted.
 */
public class ReviewPager extends PercentRelativeLayout implements ReviewAdapter.ReviewPagesCallback {

  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.pageIndicator) PageIndicator pageIndicator;
  @BindView(R.id.cancelButton) Button cancelButton;
  @BindView(R.id.submitButton) Button submitButton;
  private ScrollView scrollView;
  private ReviewAdapter reviewAdapter;
  private YotpoReview.Builder yotpoReviewBuilder;
  private AddProductReviewListener listener;

  /**
   * Index 3 is the fourth page, where submit is always enabled. On earlier pages it is enabled
   * only if the builder can already be posted.
   */
  private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override public void onPageSelected(int position) {
      pageIndicator.setActiveMarker(position);
      submitButton.setEnabled(position == 3 || yotpoReviewBuilder.canBePosted());
      ViewUtils.hideKeyboard(getContext());
    }
  };

  public ReviewPager(Context context) {
    this(context, null);
  }

  public ReviewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.widget_review_pager, this);
    // Binding must come before setupViewPager, which uses viewPager and pageIndicator.
    ButterKnife.bind(this);
    setupViewPager();
    yotpoReviewBuilder = new YotpoReview.Builder();
  }

  public void attachScrollView(ScrollView scrollView) {
    this.scrollView = scrollView;
  }

  private void setupViewPager() {
    reviewAdapter = new ReviewAdapter(getContext(), this);
    // A limit of 4 keeps the other pages alive off screen, so typed text survives paging and the
    // page tagged reviewForm can still be found on submit.
    viewPager.setOffscreenPageLimit(4);
    viewPager.setAdapter(reviewAdapter);
    viewPager.addOnPageChangeListener(pageChangeListener);
    setupPageIndicator();
  }

  private void setupPageIndicator() {
    // Four markers, one for each page index 0 to 3 that pageChangeListener passes to
    // setActiveMarker.
    int totalPages = 4;
    List<PageIndicator.PageMarkerResources> markerResources = new ArrayList<>(totalPages);

    for (int i = 0 ; i < totalPages ; i ++) {
      markerResources.add(new PageIndicator.PageMarkerResources(R.drawable.ic_pageindicator_selected, R.drawable.ic_pageindicator_unselected));
    }

    pageIndicator.addMarkers(markerResources, true);
  }

  public void resetPageIndicator() {
    pageIndicator.setActiveMarker(0);
  }

  @Override
  public void onRatingSelected(float rating) {
    yotpoReviewBuilder.reviewScore(rating);
    // Rating leads to progress 2; the recommendation and fit callbacks set 3 and 4 the same way
    // before advancing.
    reviewAdapter.setProgress(2);
    moveToNextPage();
  }

  @Override
  public void onRecommendationSelected(String recommendation) {
    yotpoReviewBuilder.recommend(recommendation);
    reviewAdapter.setProgress(3);
    moveToNextPage();
  }

  @Override
  public void onFitSelected(int fit) {
    yotpoReviewBuilder.fitRating(fit);
    reviewAdapter.setProgress(4);
    moveToNextPage();
  }

  /**
   * No page change here: text is stored as it is typed, and canBePosted later decides whether it
   * is enough.
   */
  @Override
  public void onReviewFormUpdate(String title, String content) {
    yotpoReviewBuilder.reviewTitle(title);
    yotpoReviewBuilder.reviewContent(content);
  }

  @Override
  public void onReviewFormFocused(View v) {
    // Calculate the coordinates where we need to scroll to.
    int top = ((View) getParent()).getTop() + v.getTop() - (ViewUtils.getActionBarHeight(getContext()) * 2);
    ViewUtils.smoothScrollToPosition(scrollView, top);
  }

  private void moveToNextPage() {
    // Moves one page right, which also fires pageChangeListener to update the indicator and submit
    // button.
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
  }

  @OnClick(R.id.cancelButton)
  public void onReviewCanceled() {
    resetForm();
    if (listener != null) listener.onCancel();
  }

  private void resetForm() {
    submitButton.setEnabled(false);
    pageIndicator.setActiveMarker(0);
    reviewAdapter.resetProgress();
    // Setting the adapter again rebuilds the pages and returns to page 0, and the new builder
    // drops every stored answer.
    viewPager.setAdapter(reviewAdapter);
    yotpoReviewBuilder = new YotpoReview.Builder();
  }

  @OnClick(R.id.submitButton)
  public void onSubmitReview() {
    // The text page is found by its tag and validated before canBePosted is checked.
    ReviewPage4Widget reviewPage4Widget = (ReviewPage4Widget) viewPager.findViewWithTag("reviewForm");
    if (reviewPage4Widget != null) reviewPage4Widget.validateForm();

    // If the builder is not ready or no listener is set, nothing happens and the form is left as
    // it is.
    if (yotpoReviewBuilder.canBePosted()) {
      if (listener != null) {
        ViewUtils.hideKeyboard(getContext());
        listener.onSubmit(yotpoReviewBuilder);
      }
    }
  }

  public void setListener(AddProductReviewListener listener) {
    this.listener = listener;
  }
}
