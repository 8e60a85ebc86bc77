/*
 * Drives an endlessly scrolling welcome carousel. It reports a large fixed page count and folds
 * each page position back onto the real offer index with a modulo. Three title arrays from
 * resources supply each page's text, and the same folded index selects the page's background
 * drawable. Starting at getFirstPosition leaves room to swipe far in both directions.
 */
package com.evvania.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.evvania.android.R;
import com.evvania.android.widget.WelcomeOfferView;

public class LandingPageAdapter extends PagerAdapter
{
    private String[] welcomeOfferTitles;
    private String[] welcomeOfferSecondTitles;
    private String[] welcomeOfferThirdTitles;
    private Context context;

    /**
     * Indexed with the folded position, so the title arrays must not hold more entries than there
     * are drawables.
     */
    private int[] bgDrawables = new int[] {
            R.drawable.slide1_14,
            R.drawable.slide2_14,
            R.drawable.slide3_14
    };

    /**
     * Not a real item count. Pages 0 to 1299 all map onto the offers.
     */
    private int FAKE_SIZE_COUNT = 1300;

    public LandingPageAdapter(Context context) {
        this.context = context;

        welcomeOfferTitles = context.getResources().getStringArray(R.array.welcome_offer_title);
        welcomeOfferSecondTitles = context.getResources().getStringArray(R.array.welcome_offer_second_title);
        welcomeOfferThirdTitles = context.getResources().getStringArray(R.array.welcome_offer_third_title);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        int currentPosition = getCurrentPosition(position);
        WelcomeOfferView welcomeOfferView = new WelcomeOfferView(context);

        container.addView(welcomeOfferView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        welcomeOfferView.setDetails(currentPosition, welcomeOfferTitles[currentPosition], welcomeOfferSecondTitles[currentPosition], welcomeOfferThirdTitles[currentPosition]);

        return welcomeOfferView;
    }

    /*  PUBLIC METHODS
    /* ------------------------------------------------------------ */
    public int[] getBgDrawables() {
        return bgDrawables;
    }

    public int getBackgroundForPosition(int position) {
        int currentPosition = getCurrentPosition(position);
        return bgDrawables[currentPosition];
    }

    /*  LISTS METHODS
    /* ------------------------------------------------------------ */
    public int getCurrentPosition(int position) {
        // Example with three offers: page 648 folds to 0 and page 650 folds to 2. The second-title
        // array's length sets the cycle, so all three arrays need the same length.
        return position % welcomeOfferSecondTitles.length;
    }

    /**
     * Picks the middle page, rounded down to a multiple of the offer count so it folds to offer 0.
     * With three offers: 650 - 650 % 3 = 648, and 648 % 3 = 0.
     */
    public int getFirstPosition() {
        // Ubicamos a la mitad de la lista
        return ((FAKE_SIZE_COUNT / 2) - ((FAKE_SIZE_COUNT / 2) % welcomeOfferTitles.length));
    }

    @Override
    public int getCount() {
        return FAKE_SIZE_COUNT;
    }

    /**
     * The real number of offers, for callers that need the cycle length rather than the page
     * count.
     */
    public int getRealCount() {
        return welcomeOfferTitles.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
