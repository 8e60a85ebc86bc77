// Stand-in for Play services' com.google.android.gms.wallet.PaymentsClient (play-services-wallet,
// not served by any registry). There is no Google Pay here, so the device is never ready to pay.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }
}
