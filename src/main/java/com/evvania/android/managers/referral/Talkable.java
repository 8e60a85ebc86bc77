package com.evvania.android.managers.referral;

import com.evvania.android.managers.referral.interfaces.TalkableCallback;
import com.evvania.android.managers.referral.models.Origin;
import com.evvania.android.managers.referral.utils.TalkableOfferLoadException;

/**
 * Stand-in for the Talkable referral service, an outside service this app has no client for. It
 * only lets its callers run: no offer is ever loaded, and every request ends in onError.
 */
public class Talkable {

    public static void loadOffer(Origin origin, TalkableCallback<String, TalkableOfferLoadException> callback) {
        callback.onError(new TalkableOfferLoadException("The referral service is not available"));
    }
}
