// Stand-in for Play services' com.google.android.gms.wallet.IsReadyToPayRequest
// (play-services-wallet, not served by any registry; Stripe's Google Pay launcher asks it at
// start). The JSON request is kept as it is; the stand-in PaymentsClient answers it.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private IsReadyToPayRequest() {
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
