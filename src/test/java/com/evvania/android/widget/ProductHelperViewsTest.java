package com.evvania.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvania.android.R;
import com.evvania.android.adapter.ProductOptionsAdapter;
import com.evvania.android.adapter.ReviewsPagerAdapter;
import com.evvania.android.data.catalog.product.ProductOption;
import com.evvania.android.data.reviews.ReviewModel;
import com.evvania.android.ui.product.details.widget.history.ProductHistoryCollectionWidget;
import com.evvania.android.widget.sizeguide.ChartView;
import com.evvania.android.widget.sizeguide.SizeGuideCalculator;
import com.evvania.android.widget.sizeguide.SizeGuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The older product-page helpers inflate their layouts and their ButterKnife binders find every
 * view they bind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductHelperViewsTest {

    private Context context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EvvaNia);
    }

    @Test
    public void helperViewsInflateAndBind() {
        Context context = context();
        assertNotNull(new ProductDescriptionWidget(context));
        assertNotNull(new RecommendationsPreviewWidget(context));
        assertNotNull(new RecommendationPreviewCell(context));
        assertNotNull(new ReviewsHeaderView(context));
        assertNotNull(new ReviewsHeaderView_ProductPage(context));
        assertNotNull(new SizeGuideCalculator(context));
        assertNotNull(new ChartView(context));
        assertNotNull(new SizeGuideView(context));
        assertNotNull(new ProductHistoryCollectionWidget(context, null));
    }

    @Test
    public void reviewCarouselPageShowsTheReview() {
        ReviewModel review = new ReviewModel();
        review.title = "Soft and light";
        review.content = "Fits well.";
        ReviewsPagerAdapter adapter = new ReviewsPagerAdapter(context());
        adapter.setReviews(Collections.singletonList(review));

        SimpleReviewCell cell = (SimpleReviewCell) adapter.instantiateItem(new FrameLayout(context()), adapter.getFirstPosition());

        assertEquals("Soft and light", ((TextView) cell.findViewById(R.id.title)).getText().toString());
        assertNotNull(cell.findViewById(2131362489));
    }

    @Test
    public void optionsAdapterPutsTheTitleFirst() {
        ProductOptionsAdapter adapter = new ProductOptionsAdapter("Size", new ArrayList<ProductOption.OptionValue>());

        assertEquals(1, adapter.getCount());
        assertEquals("Size", adapter.getItem(0).label);
    }
}
