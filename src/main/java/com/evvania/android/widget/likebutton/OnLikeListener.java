package com.evvania.android.widget.likebutton;

/**
 * Told when the user taps a LikeButton: liked when it turned on, unLiked when it turned off.
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
