/*
 * Callback interface that receives a parsed interstitial message after a successful backend fetch.
 */
package com.pribelix.android.sdk.internal.content.interstitial;

interface InterstitialMessageHandler {
    void onSuccess(InterstitialMessage message);
}
