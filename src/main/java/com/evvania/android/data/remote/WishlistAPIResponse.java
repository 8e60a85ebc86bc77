/*
 * Wraps the single wishlist object carried by one response body.
 */
package com.evvania.android.data.remote;

import com.evvania.android.data.WishlistModel;

public class WishlistAPIResponse {
    public WishlistModel wishlist;
}
