/*
 * Wraps a LikeButton inflated from view_wishlist_button and forwards the listener and liked state
 * to it, so callers never touch the inner view.
 */
package com.evvania.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.android.R;
import com.evvania.android.widget.likebutton.LikeButton;
import com.evvania.android.widget.likebutton.OnLikeListener;

public class WishlistButton extends RelativeLayout {

    @BindView(R.id.likeButton)
    LikeButton likeButton;

    public WishlistButton(Context context) {
        this(context, null);
    }

    public WishlistButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.view_wishlist_button, this);

        // This has to come after the inflate call, because the likeButton lookup searches the
        // layout that was just inflated.
        ButterKnife.bind(this);
    }

    public void setLikeListener(OnLikeListener likeListener) {
        likeButton.setOnLikeListener(likeListener);
    }

    /**
     * The flag is passed straight through to the inner button.
     */
    public void setLiked(boolean inWishlist) {
        likeButton.setLiked(inWishlist);
    }
}
