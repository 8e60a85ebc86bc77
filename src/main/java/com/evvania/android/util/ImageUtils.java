package com.evvania.android.util;

import android.content.Context;

/**
 * Builds image URLs on the shop's server (Config.API_URL) and the sizes images are requested at.
 * Sized URLs ask the server for a given width with the "width" query parameter.
 */
public final class ImageUtils {

    private static final String IMAGES_URL = Config.API_URL + "img/";

    private static final int THUMB_WIDTH = 360;
    private static final int THUMB_HEIGHT = 480;
    private static final int THUMB_SMALL_WIDTH = 360;
    private static final int THUMB_LARGE_WIDTH = 1200;
    private static final int SWATCH_WIDTH = 96;
    // Banners are twice as wide as they are high.
    private static final float BANNER_RATIO = 0.5f;

    private ImageUtils() {}

    public static int getThumbWidth() {
        return THUMB_WIDTH;
    }

    public static int getThumbHeight() {
        return THUMB_HEIGHT;
    }

    public static String getThumbnailImageUrl(String productId) {
        return IMAGES_URL + "product-" + productId + ".png";
    }

    public static String getThumbnailImageUrlBasedOnAmid(String amid) {
        return IMAGES_URL + "amid-" + amid + ".png";
    }

    public static String getResizedImageUrl(int width, int height, String productId) {
        return getThumbnailImageUrl(productId) + "?width=" + width + "&height=" + height;
    }

    public static String getThumbnailSmallURL(String url) {
        return resized(url, THUMB_SMALL_WIDTH);
    }

    public static String getThumbnailLargeURL(String url) {
        return resized(url, THUMB_LARGE_WIDTH);
    }

    public static String getThumbnailSwatchURL(String url) {
        return resized(url, SWATCH_WIDTH);
    }

    public static String getBlockImageUrl(String mediaImage) {
        return absolute(mediaImage);
    }

    public static String getBanner(String bannerImage) {
        return absolute(bannerImage);
    }

    public static String getResizedBanner(String url, int width) {
        return resized(url, width);
    }

    public static int getBannerWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getBannerHeight(Context context) {
        return Math.round(getBannerWidth(context) * BANNER_RATIO);
    }

    /**
     * An empty URL stays empty, so callers can tell that there is no image.
     */
    private static String resized(String url, int width) {
        if (StringUtils.isEmpty(url)) return "";
        String absoluteUrl = absolute(url);
        return absoluteUrl + (absoluteUrl.contains("?") ? "&" : "?") + "width=" + width;
    }

    /**
     * Paths (with or without a leading "/") are taken from the shop's server; full URLs pass
     * through.
     */
    private static String absolute(String url) {
        if (StringUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) return url == null ? "" : url;
        return Config.API_URL + (url.startsWith("/") ? url.substring(1) : url);
    }
}
