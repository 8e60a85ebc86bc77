/*
 * Fetches a referral offer for a user: getOffer turns the UserModel into an affiliate member, tags
 * it with the fixed campaign tag and asks Talkable to load the offer, then hands the offer string
 * to ReferralCallback on the main thread. getInstance creates a single shared instance the first
 * time it is called.
 */
package com.evvania.android.managers;

import android.os.Handler;
import android.os.Looper;

import com.evvania.android.data.UserModel;
import com.evvania.android.managers.referral.Talkable;
import com.evvania.android.managers.referral.interfaces.TalkableCallback;
import com.evvania.android.managers.referral.models.AffiliateMember;
import com.evvania.android.managers.referral.models.Customer;
import com.evvania.android.managers.referral.models.Origin;
import com.evvania.android.managers.referral.utils.TalkableOfferLoadException;

public class ReferralExperimentManager {
    private static ReferralExperimentManager instance;

    public static ReferralExperimentManager getInstance() {
        if (instance == null) {
            instance = new ReferralExperimentManager();
        }
        return instance;
    }

    public void getOffer(UserModel userModel, final ReferralCallback callback) {
        Origin origin = getAffiliateMember(userModel);
        // A null origin means building the customer failed, and the method then returns without
        // ever calling the callback.
        if (origin == null) {
            return;
        }
        origin.setCampaignTag(getCampaignTag());

        Talkable.loadOffer(origin, new TalkableCallback<String, TalkableOfferLoadException>() {
            @Override
            public void onSuccess(final String offer) {
                // Posting to the main looper makes onOfferLoaded run on the main thread, whatever
                // thread delivers onSuccess.
                new Handler(Looper.getMainLooper()).post(() -> callback.onOfferLoaded(offer));
            }

            @Override
            public void onError(final TalkableOfferLoadException exception) {

            }
        });
    }

    private AffiliateMember getAffiliateMember(UserModel userModel) {
        final String email = userModel.getEmail();
        final String id = userModel.id;
        final String firstName = userModel.getFirstName();
        final String lastname = userModel.getLastName();
        // Any exception thrown while building Customer or AffiliateMember becomes a null result,
        // which getOffer treats as no offer.
        try {
            Customer customer = new Customer(id, firstName, lastname, email);
            return new AffiliateMember(customer);
        } catch (Exception exception) {
            return null;
        }
    }

    public String getCampaignTag() {
        return "android-invite-15";
    }

    public interface ReferralCallback {
        void onOfferLoaded(String offer);
    }

}
