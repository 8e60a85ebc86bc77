/*
 * Builds a black footer that shows four promise texts read from Firebase Remote Config under fixed
 * keys and rendered as HTML. The constructor inflates and binds the layout, then sets the
 * background and gravity, fills the texts and finally extends the bottom padding. setVIPPromise
 * writes into the bound TextViews, so it has to run after ButterKnife.bind; the texts are read
 * once, so later config activations do not change a footer that already exists.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.util.FirebaseProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ShoppingListFooter extends PercentRelativeLayout {

    @BindView(R.id.vip_promise_1) TextView vipPromise1TextView;
    @BindView(R.id.vip_promise_2) TextView vipPromise2TextView;
    @BindView(R.id.vip_promise_3) TextView vipPromise3TextView;
    @BindView(R.id.vip_promise_4) TextView vipPromise4TextView;

    public ShoppingListFooter(Context context) {
        this(context, null);
    }

    public ShoppingListFooter(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_shopping_list_footer, this);
        ButterKnife.bind(this);

        setBackgroundResource(android.R.color.black);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setVIPPromise();

        // Bottom padding of one footer cell height
        setPadding(
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingRight(),
                getResources().getDimensionPixelSize(R.dimen.footer_cell_height)
        );
    }

    /**
     * Reads whatever values are active in the shared Remote Config instance at the moment the
     * footer is built; each key maps to exactly one TextView.
     */
    private void setVIPPromise() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String text1 = remoteConfig.getString("vip_promise_1");
        // The config strings are parsed as HTML, so tags inside them style the text instead of
        // showing up literally.
        vipPromise1TextView.setText(Html.fromHtml(text1));

        String text2 = remoteConfig.getString("vip_promise_2");
        vipPromise2TextView.setText(Html.fromHtml(text2));

        String text3 = remoteConfig.getString("vip_promise_3");
        vipPromise3TextView.setText(Html.fromHtml(text3));

        String text4 = remoteConfig.getString("vip_promise_4");
        vipPromise4TextView.setText(Html.fromHtml(text4));
    }
}
