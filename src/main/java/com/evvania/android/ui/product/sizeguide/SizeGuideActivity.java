/*
 * Hosts the size guide screen. It reads the chart size, chart type and fit-guide flag from the
 * launch intent, places a SizeGuideFragment built from them in the container, then sets the
 * toolbar title and a tinted close icon. newIntent builds the matching launch intent.
 */
package com.evvania.android.ui.product.sizeguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.ui.base.SecondaryActivity;
import com.evvania.android.util.DrawableUtils;

public class SizeGuideActivity extends SecondaryActivity
{
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        overridePendingTransition(R.anim.screen_slide_in_from_bottom, R.anim.stay);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_size_guide);
        ButterKnife.bind(this);

        String size = getIntent().getStringExtra("chartSize");
        String chartType = getIntent().getStringExtra("chartType");
        // Defaults to false when the extra is absent, which is the case for intents made by
        // newIntent, since it sets only the two strings.
        boolean showFitGuide = getIntent().getBooleanExtra("showFitGuide", false);

        // After recreation the fragment manager restores the tagged fragment itself, so adding it
        // again would stack a second copy.
        if (getSupportFragmentManager().findFragmentByTag("fragment") == null)
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, SizeGuideFragment.newInstance(size, chartType, showFitGuide), "fragment");
            transaction.commit();
        }

        setupToolbarWithTitle(getString(R.string.title_activity_size_guide));
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(getResources().getDrawable(R.drawable.close_icon_dark), getResources().getColor(R.color.light_theme_icon_tint)));
    }

    public static Intent newIntent(Context context, String chartSize, String chartType)
    {
        Intent i = new Intent(context, SizeGuideActivity.class);
        i.putExtra("chartSize", chartSize);
        i.putExtra("chartType", chartType);
        return i;
    }

    @Override public void finish()
    {
        super.finish();

        overridePendingTransition(R.anim.stay, R.anim.screen_slide_out_to_bottom);
    }
}
