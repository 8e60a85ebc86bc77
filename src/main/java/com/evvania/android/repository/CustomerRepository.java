/*
 * Declares the customer account operations the app uses: authentication, password and email
 * changes, profile details, addresses, preferences, VIP and elite memberships, loyalty, refunds
 * and wishlist updates. Most methods report their outcome through a NetworkCallback typed by the
 * response they yield, such as CustomerAPIResponse, a list, or a raw ResponseBody. Some methods
 * take no callback, so their callers cannot observe the result.
 */
package com.evvania.android.repository;

import androidx.annotation.NonNull;

import com.evvania.android.api.NetworkCallback;
import com.evvania.android.data.RefundHistoryItem;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.customer.CustomerPreferences;
import com.evvania.android.data.elite.dashboard.EliteDashboard;
import com.evvania.android.data.elite.products.ReviewedStarProductsResponse;
import com.evvania.android.data.elite.products.StarProduct;
import com.evvania.android.data.elite.products.StarProductsResponse;
import com.evvania.android.data.elite.quiz.EliteStyleProfile;
import com.evvania.android.data.loyalty.LoyaltyDashboard;
import com.evvania.android.data.loyalty.LoyaltyMissionsSummary;
import com.evvania.android.data.loyalty.LoyaltyPointsHistory;
import com.evvania.android.data.loyalty.LoyaltyRewards;
import com.evvania.android.data.remote.CustomerAPIResponse;
import com.evvania.android.data.remote.CustomerNotificationPreferencesAPIResponse;
import com.evvania.android.data.remote.EmailIsRegisteredAPIResponse;
import com.evvania.android.data.web.WebExperiment;
import com.evvania.android.data.web.WebFeatureRule;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;

public interface CustomerRepository {
    /**
     * The annotation silences the inspection that flags a parameter receiving the same value at
     * every call site.
     */
    @SuppressWarnings("SameParameterValue")
    void login(String username, String password, NetworkCallback<CustomerAPIResponse> calback);

    void signup(String username, String password, NetworkCallback<CustomerAPIResponse> callback);

    void authWithGoogle(String username, NetworkCallback<CustomerAPIResponse> callback);

    void authWithFacebook(String accessToken, NetworkCallback<CustomerAPIResponse> callback);

    void logout(NetworkCallback<ResponseBody> callback);

    void setPassword(String password, NetworkCallback<ResponseBody> callback);

    /**
     * The outcome of a reset request arrives as a plain String rather than a parsed response
     * object.
     */
    void resetPassword(String email, NetworkCallback<String> callback);

    /**
     * Takes the reset token and the new password together with rememberMe, and yields a
     * CustomerAPIResponse, the same type as login and signup.
     */
    void resetPasswordAndLoginCustomer(String token, String password, boolean rememberMe, NetworkCallback<CustomerAPIResponse> callback);

    void changePassword(String password, String newPassword, NetworkCallback<ResponseBody> callback);

    void requestEmailChange(String email, NetworkCallback<CustomerAPIResponse> callback);

    void confirmEmailChange(String token, NetworkCallback<CustomerAPIResponse> callback);

    /**
     * Overloaded with a variant that takes no callback; only this one lets the caller see the
     * details or an error.
     */
    void getCustomerDetails(NetworkCallback<CustomerAPIResponse> callback);

    /**
     * Registers the device's push token for the current customer.
     */
    void saveDeviceToken(String token, NetworkCallback<ResponseBody> callback);

    /**
     * Records an app visit for the loyalty program (at most as often as CustomerManager allows).
     */
    void logVisit(NetworkCallback<ResponseBody> callback);

    /**
     * Takes no callback, so nothing comes back to the caller from this variant.
     */
    void getCustomerDetails();

    /**
     * The guest customer id arrives as a plain String.
     */
    void getGuestCustomerId(NetworkCallback<String> callback);

    void getPreferences(NetworkCallback<CustomerPreferences> callback);

    void savePreferences(CustomerPreferences preferences, NetworkCallback<ResponseBody> callback);

    void saveBirthday(String birthday, NetworkCallback<CustomerAPIResponse> callback);

    void savePersonalInformation(String firstName, String lastName, NetworkCallback<CustomerAPIResponse> callback);

    void getAddressList(NetworkCallback<List<Address>> callback);

    /**
     * Create, update and delete all report a List<Address>, so after each change the caller gets a
     * list of addresses rather than only the address it passed.
     */
    void createAddress(Address address, NetworkCallback<List<Address>> callback);

    void updateAddress(Address address, NetworkCallback<List<Address>> callback);

    void deleteAddress(Address address, NetworkCallback<List<Address>> callback);

    /**
     * Validation reports only a raw ResponseBody, unlike the address changes above.
     */
    void validateAddress(Address address, NetworkCallback<ResponseBody> callback);

    void requestAccountValidation(NetworkCallback<ResponseBody> callback);

    /**
     * The validation code is passed as a String, and the result is a CustomerAPIResponse.
     */
    void resolveAccountValidation(String code, NetworkCallback<CustomerAPIResponse> callback);

    void disableAccount(boolean closed, NetworkCallback<ResponseBody> callback);

    void setWebExperiment(WebExperiment webExperiment, String variant, NetworkCallback<CustomerAPIResponse> callback);

    void getWebFeatureRules(NetworkCallback<List<WebFeatureRule>> callback);

    void getWebExperiments(NetworkCallback<List<WebExperiment>> callback);

    /**
     * Options arrive as a key-to-value map, so the caller chooses which fields change.
     * updateNotificationPreferences also requires a non-null map and accepts non-String values.
     */
    void updateSizes(@FieldMap Map<String, String> options, NetworkCallback<CustomerAPIResponse> callback);

    void updateNotificationPreferences(@NonNull @FieldMap Map<String, Object> options, NetworkCallback<CustomerAPIResponse> callback);

    /**
     * Takes no callback and returns nothing.
     */
    void clearCache();

    void getNotificationPreferences(NetworkCallback<CustomerNotificationPreferencesAPIResponse> callback);

    void resendMarketingSmsOptin(NetworkCallback<CustomerNotificationPreferencesAPIResponse> callback);

    void verifyEmail(String email, NetworkCallback<EmailIsRegisteredAPIResponse> callback);

    void getRefundHistory(NetworkCallback<List<RefundHistoryItem>> callback);

    void requestRefund(String orderId, NetworkCallback<ResponseBody> callback);

    void subscribeToVIPMembership(NetworkCallback<CustomerAPIResponse> callback);

    void unsubscribeFromVIPMembership(String reasonId, NetworkCallback<CustomerAPIResponse> callback);

    void extendEliteTryOnWindow(NetworkCallback<ResponseBody> callback);

    void skipTheMonth(NetworkCallback<CustomerAPIResponse> callback);

    /**
     * duration is a plain int; this interface does not state its unit.
     */
    void pauseVIPMembership(int duration, NetworkCallback<CustomerAPIResponse> customerApiResponseNetworkCallback);

    void resumeVIPMembership(NetworkCallback<CustomerAPIResponse> callback);

    void getLoyaltyDashboard(NetworkCallback<LoyaltyDashboard> callback);

    void getLoyaltyPoints(NetworkCallback<LoyaltyPointsHistory> callback);

    void getLoyaltyMissions(NetworkCallback<LoyaltyMissionsSummary> callback);

    void getLoyaltyRewards(NetworkCallback<LoyaltyRewards> callback);

    void updateLoyaltyMissionStatus(int missionId, String option, NetworkCallback<ResponseBody> callback);

    void updateLoyaltyMissionNotificationStatus(int missionId, String option, NetworkCallback<ResponseBody> callback);

    void getEliteDashboard(NetworkCallback<EliteDashboard> callback);

    void getEliteStyleProfile(NetworkCallback<EliteStyleProfile> callback);

    void saveEliteStyleProfile(EliteStyleProfile styleProfile, NetworkCallback<ResponseBody> callback);

    /**
     * Needs both the profile id and the style profile.
     */
    void getEliteStarProducts(int profileId, EliteStyleProfile styleProfile, NetworkCallback<StarProductsResponse> callback);

    /**
     * Takes no callback, so a failed save is not reported to its caller.
     */
    void saveEliteStarProducts(int profileId, List<StarProduct> products);

    void getEliteReviewedStarProducts(NetworkCallback<ReviewedStarProductsResponse> callback);

    void subscribeToEliteMembership(NetworkCallback<CustomerAPIResponse> callback);

    void unsubscribeFromEliteMembership(String reasonId, NetworkCallback<CustomerAPIResponse> callback);

    void resumeEliteMembership(NetworkCallback<ResponseBody> callback);

    /**
     * The wishlist methods take Product objects and offer no callback, so callers cannot wait for
     * or check them. addProductsToWishlist takes a batch.
     */
    void addProductToWishList(Product product);

    void removeProductFromWishList(Product product);

    void addProductsToWishlist(List<Product> products);

    /**
     * Takes a single payload string and yields a CustomerAPIResponse, like the login methods.
     */
    void authorize(String authPayload, NetworkCallback<CustomerAPIResponse> customerApiResponseNetworkCallback);
}
