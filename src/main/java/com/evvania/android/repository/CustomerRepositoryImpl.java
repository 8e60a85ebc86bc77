/*
 * Wraps the customer account API for the app: each public method asks the nested Retrofit
 * CustomerService for a request and runs it through NetworkCallExecutor. Replies that carry a
 * customer go through updateCustomerFromCallback, which saves the customer in CustomerManager
 * before the caller's callback runs, so callback code already sees the saved state. The address
 * list is kept in an in-memory LRU cache. Create, update and delete first make sure that list is
 * loaded, then merge the server's reply into it. The cache is emptied when the process lifecycle
 * stops. Wishlist edits change the local list first and reach the server only for a logged-in
 * customer.
 */
package com.evvania.android.repository;

import android.util.LruCache;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvania.android.api.NetworkCallExecutor;
import com.evvania.android.api.NetworkCallback;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.RequestParamsFactory;
import com.evvania.android.api.Status;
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
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.util.FirebaseProvider;
import com.evvania.android.util.address.AddressUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Implements LifecycleObserver so that the annotated onStop method below is called by the process
 * lifecycle; the constructor registers it.
 */
public class CustomerRepositoryImpl implements CustomerRepository, LifecycleObserver {
    /**
     * Retrofit proxy for CustomerService. A Retrofit Call can run only once, so each public method
     * asks it for a fresh Call instead of keeping one.
     */
    private CustomerService service;
    /**
     * Local store of customer state. Saved customers, the SMS preference, wishlist edits and the
     * visit-logging gate all go through it, so most methods here share its state.
     */
    private CustomerManager customerManager;
    /**
     * The only key used is "addresses", and sizeOf is not overridden. So the limit of 12 entries
     * is never reached, and at most one list is held. getAddressList fills it, create, update and
     * delete rewrite it, and clearCache empties it.
     */
    private LruCache<String, List<Address>> addressListCache;
    /**
     * Read only in logVisit, as the first of its two gates.
     */
    private FirebaseProvider firebaseProvider;

    /**
     * Builds the service proxy from the given Retrofit instance and registers with the
     * process-wide lifecycle, so onStop follows the whole app, not a single screen. That lifecycle
     * registry expects main-thread access, so this object should be constructed on the main
     * thread.
     */
    public CustomerRepositoryImpl(Retrofit retrofit, CustomerManager customerManager, FirebaseProvider firebaseProvider) {
        service = retrofit.create(CustomerService.class);
        this.customerManager = customerManager;
        this.firebaseProvider = firebaseProvider;
        addressListCache = new LruCache<>(12);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Sends the token to the authorize endpoint. On success the returned customer is saved before
     * the caller is notified, the same order every method that uses updateCustomerFromCallback
     * keeps.
     */
    @Override
    public void authorize(String token, final NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.authorize(RequestParamsFactory.buildTokenParams(token));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void signup(String email, String password, final NetworkCallback<CustomerAPIResponse> callback) {
        // Signup and the two social sign-ins add the current AppManager.getDeeplink() value to
        // their parameters; login and password reset do not.
        Call<CustomerAPIResponse> request = service.signup(RequestParamsFactory.buildFromSignupParams(email, password, AppManager.getDeeplink()));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void login(String email, String password, final NetworkCallback callback) {
        Call<CustomerAPIResponse> request = service.login(RequestParamsFactory.buildFromLoginParams(email, password));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void authWithFacebook(String facebookToken, final NetworkCallback<CustomerAPIResponse> callback) {
        // Uses the same parameter builder as the Google variant below; only the endpoint path
        // differs.
        Call<CustomerAPIResponse> request = service.authWithFacebook(RequestParamsFactory.buildAuthParams(facebookToken, AppManager.getDeeplink()));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void authWithGoogle(String googleToken, final NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.authWithGoogle(RequestParamsFactory.buildAuthParams(googleToken, AppManager.getDeeplink()));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Returns the raw response body. Nothing is cached or saved locally, and the callback gets the
     * executor's resource as it is.
     */
    @Override
    public void resetPassword(String email, NetworkCallback callback) {
        Call<ResponseBody> request = service.resetPassword(RequestParamsFactory.buildEmailParam(email));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void verifyEmail(String email, final NetworkCallback callback) {
        // Asks the server whether the email is registered and passes the parsed
        // EmailIsRegisteredAPIResponse straight to the callback.
        Call<EmailIsRegisteredAPIResponse> request = service.isRegistered(RequestParamsFactory.buildEmailParam(email));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void resetPasswordAndLoginCustomer(String email, String password, boolean disableAccount, final NetworkCallback<CustomerAPIResponse> callback) {
        // The disableAccount flag travels in the same body as the email and new password. On
        // success the returned customer is saved, as after login.
        Call<CustomerAPIResponse> request = service.resetPasswordAndLoginCustomer(RequestParamsFactory.buildResetPasswordParams(email, password, disableAccount));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Change-password and set-password both return only a raw body, so the stored customer is not
     * refreshed by either.
     */
    @Override
    public void changePassword(String password, String passwordConfirmation, final NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.changePassword(RequestParamsFactory.buildChangePasswordParams(password, passwordConfirmation));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void setPassword(String password, final NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.setPassword(RequestParamsFactory.buildSetPasswordParams(password));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void savePersonalInformation(String firstName, String lastName, final NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.savePersonalInformation(RequestParamsFactory.buildPersonalInfoParams(firstName, lastName));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void disableAccount(boolean disabled, NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.disableAccount(RequestParamsFactory.buildDisableAccountParams(disabled));
        // The lambda only forwards the resource, so this acts like passing callback directly. The
        // stored customer is not updated even on success.
        new NetworkCallExecutor<>(request).execute(resource -> callback.onNetworkCallback(resource));
    }

    @Override
    public void saveBirthday(String formattedValue, final NetworkCallback<CustomerAPIResponse> callback) {
        // Reuses the personal-information endpoint with a body built from the birthday string
        // alone. The same CustomerAPIResponse comes back, and its customer is saved.
        Call<CustomerAPIResponse> request = service.savePersonalInformation(RequestParamsFactory.buildCustomerBirthdayParam(formattedValue));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void updateSizes(Map<String, String> sizes, final NetworkCallback<CustomerAPIResponse> callback) {
        // The sizes map is sent as the request body with no builder in between, so its keys and
        // values reach the server exactly as given.
        Call<CustomerAPIResponse> request = service.editSizes(sizes);
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void pauseVIPMembership(int months, NetworkCallback callback) {
        // The month count is wrapped by RequestParamsFactory. Pause, resume, subscribe,
        // unsubscribe and skip-month all save the returned customer, so the stored membership
        // state follows each reply.
        Call<CustomerAPIResponse> request = service.pauseVIPMembership(RequestParamsFactory.buildFromPauseMembershipDuration(months));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void resumeVIPMembership(NetworkCallback callback) {
        Call<CustomerAPIResponse> request = service.resumeVIPMembership();
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void subscribeToVIPMembership(NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.subscribeToVIPMembership();
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void unsubscribeFromVIPMembership(String reason, NetworkCallback callback) {
        Call<CustomerAPIResponse> request = service.unsubscribeFromVIPMembership(RequestParamsFactory.buildFromUnsubscribeReason(reason));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * One of two overloads that fetch the same details. This one saves through
     * updateCustomerFromCallback and then notifies the caller.
     */
    @Override
    public void getCustomerDetails(NetworkCallback callback) {
        Call<CustomerAPIResponse> request = service.getDetails();
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Background refresh with no caller. On success it calls the two-argument saveCustomer with
     * false, unlike the one-argument form used elsewhere. On failure nothing is saved and nobody
     * is told.
     */
    @Override
    public void getCustomerDetails() {
        Call<CustomerAPIResponse> request = service.getDetails();
        new NetworkCallExecutor<>(request).execute(resource -> {
            if (resource.status == Status.SUCCESS)
                customerManager.saveCustomer(resource.data.getCustomer(), false);
        });
    }

    @Override
    public void skipTheMonth(final NetworkCallback callback) {
        Call<CustomerAPIResponse> request = service.skipTheMonth();
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Saves only on SUCCESS, so errors and other statuses leave the stored customer as it was.
     * Callers run this before forwarding the resource, so code in their callbacks reads the new
     * customer from customerManager.
     */
    private void updateCustomerFromCallback(NetworkResource<CustomerAPIResponse> resource) {
        if (resource.status == Status.SUCCESS)
            customerManager.saveCustomer(resource.data.getCustomer());
    }

    @Override
    public void getRefundHistory(NetworkCallback callback) {
        // Refund history and refund requests use v8 paths and touch no local state; the result
        // goes to the caller unchanged.
        Call<List<RefundHistoryItem>> request = service.getRefundHistory();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void requestRefund(String order_product_id, NetworkCallback callback) {
        Call<ResponseBody> request = service.requestRefund(RequestParamsFactory.buildRefundParams(order_product_id));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * Answers from the cache when a list is stored, and otherwise fetches and stores one. Example:
     * the first call after launch misses, sends the GET, caches the list and reports it. A second
     * call reports the cached list with no request. After onStop evicts it, the next call fetches
     * again. On a hit the callback runs before this method returns.
     */
    @Override
    public void getAddressList(NetworkCallback callback) {
        Call<AddressListAPIResponse> request = service.getAddressList();

        if (addressListCache.get("addresses") != null)
            callback.onNetworkCallback(NetworkResource.success(addressListCache.get("addresses")));
        else {
            new NetworkCallExecutor<>(request).execute(resource -> {
                // A success with no body counts as an error here, and a failed fetch stores
                // nothing. The reply wrapper is unwrapped, so the callback receives a
                // List<Address>, not an AddressListAPIResponse. Errors carry only the message from
                // the original resource.
                if (resource.status == Status.SUCCESS && resource.data != null) {
                    addressListCache.put("addresses", resource.data.addresses);
                    callback.onNetworkCallback(NetworkResource.success(resource.data.addresses));
                } else
                    callback.onNetworkCallback(NetworkResource.error(resource.getErrorMessage()));
            });
        }
    }

    @Override
    public void createAddress(Address address, final NetworkCallback<List<Address>> callback) {
        // Starts a list fetch whose result is discarded. Its only effect is to fill the cache on a
        // miss; the request below is sent once it completes, and the merge reads from that cache.
        getAddressList(listResource -> {

        final Call<AddressAPIResponse> request = service.createAddress(RequestParamsFactory.buildFromAddress(address));
        new NetworkCallExecutor<>(request).execute(resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                // AddressUtils merges the cached list with the single address the server returned.
                // The merged list replaces the cache entry and is also what the caller receives.
                List<Address> addressList = AddressUtils.INSTANCE.updateAddressList(addressListCache.get("addresses"), resource.data.address);
                addressListCache.put("addresses", addressList);
                callback.onNetworkCallback(NetworkResource.success(addressList));
            } else
                callback.onNetworkCallback(NetworkResource.error(resource.getErrorMessage()));
        });
        });
    }

    /**
     * Same two-step shape as createAddress: make sure the list is loaded, then send a DELETE keyed
     * by address.id.
     */
    @Override
    public void deleteAddress(Address address, final NetworkCallback<List<Address>> callback) {
        getAddressList(listResource -> {

        final Call<ResponseBody> request = service.deleteAddress(address.id);
        new NetworkCallExecutor<>(request).execute(resource -> {
            // Success depends on status alone, because the DELETE reply body is not parsed. The
            // address passed in, not a copy from the server, is what gets removed from the cached
            // list.
            if (resource.status == Status.SUCCESS) {
                List<Address> addressList = AddressUtils.INSTANCE.deleteAddress(address, addressListCache.get("addresses"));
                addressListCache.put("addresses", addressList);
                callback.onNetworkCallback(NetworkResource.success(addressList));
            } else
                callback.onNetworkCallback(NetworkResource.error(resource.getErrorMessage()));
        });
        });
    }

    /**
     * Validation leaves the cache alone; the raw reply goes to the caller.
     */
    @Override
    public void validateAddress(Address address, NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.validateAddress(RequestParamsFactory.buildFromAddress(address));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * Same flow as createAddress, but a PATCH to the address's id. The server's updated address is
     * merged with the same AddressUtils helper that creation uses.
     */
    @Override
    public void updateAddress(Address address, final NetworkCallback<List<Address>> callback) {
        getAddressList(listResource -> {

        final Call<AddressAPIResponse> request = service.updateAddress(address.id, RequestParamsFactory.buildFromAddress(address));
        new NetworkCallExecutor<>(request).execute(resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null) {
                List<Address> addressList = AddressUtils.INSTANCE.updateAddressList(addressListCache.get("addresses"), resource.data.address);
                addressListCache.put("addresses", addressList);
                callback.onNetworkCallback(NetworkResource.success(addressList));
            } else
                callback.onNetworkCallback(NetworkResource.error(resource.getErrorMessage()));
        });
        });
    }

    @Override
    public void saveDeviceToken(String token, NetworkCallback<ResponseBody> callback) {
        // The body is built inline rather than through RequestParamsFactory, and the device field
        // is always the literal "android".
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("device", "android");
        new NetworkCallExecutor<>(service.saveDeviceToken(params)).execute(callback);
    }

    /**
     * Only calls the logout endpoint. It clears neither the address cache nor the stored customer.
     */
    @Override
    public void logout(NetworkCallback callback) {
        Call<ResponseBody> request = service.logout();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * On success the sms field is copied into customerManager before the callback runs; the caller
     * still gets the full preferences response.
     */
    @Override
    public void getNotificationPreferences(final NetworkCallback callback) {
        Call<CustomerNotificationPreferencesAPIResponse> request = service.getNotificationPreferences();
        new NetworkCallExecutor<>(request).execute(resource -> {
            if (resource.status == Status.SUCCESS) {
                customerManager.setSMSPreference(resource.data.sms);
            }

            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Reading and writing preferences return different types: this POST returns a customer, which
     * is saved.
     */
    @Override
    public void updateNotificationPreferences(Map<String, Object> params, NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.updateNotificationPreferences(params);
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * The style profile is written and read on the same forms path with POST and GET; the profile
     * object itself is the request body.
     */
    @Override
    public void saveEliteStyleProfile(EliteStyleProfile profile, NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.saveEliteStyleProfile(profile);
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void getEliteStyleProfile(NetworkCallback<EliteStyleProfile> callback) {
        Call<EliteStyleProfile> request = service.getEliteStyleProfile();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void getEliteReviewedStarProducts(NetworkCallback<ReviewedStarProductsResponse> callback) {
        Call<ReviewedStarProductsResponse> request = service.getEliteReviewedStarProducts();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * Page and profile are combined by one overload of buildStarProductsParams. The other
     * overload, taking a review piece id and a product list, is used by saveEliteStarProducts.
     */
    @Override
    public void getEliteStarProducts(int page, EliteStyleProfile profile, NetworkCallback<StarProductsResponse> callback) {
        Call<StarProductsResponse> request = service.getEliteStarProducts(RequestParamsFactory.buildStarProductsParams(page, profile));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * The empty lambda drops the result, so callers get no success or error signal.
     */
    @Override
    public void saveEliteStarProducts(int reviewPieceId, List<StarProduct> starProducts) {
        Call<ResponseBody> request = service.saveEliteStarProducts(RequestParamsFactory.buildStarProductsParams(reviewPieceId, starProducts));
        new NetworkCallExecutor<>(request).execute(resource -> { });
    }

    @Override
    public void getEliteDashboard(NetworkCallback<EliteDashboard> callback) {
        Call<EliteDashboard> request = service.getEliteDashboard();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * Elite subscribe and unsubscribe save the returned customer, like their VIP counterparts.
     */
    @Override
    public void subscribeToEliteMembership(NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.subscribeToEliteMembership();
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void unsubscribeFromEliteMembership(String reason, NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.unsubscribeFromEliteMembership(RequestParamsFactory.buildFromUnsubscribeReason(reason));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Resume and window extension return a raw body, so the stored customer is not refreshed after
     * either one.
     */
    @Override
    public void resumeEliteMembership(NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.resumeEliteMembership();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void extendEliteTryOnWindow(NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.extendEliteTryOnWindow();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * Always reports success. On any failure, or a reply with no body, the callback gets an empty
     * id. The id is the uuid field of the private response class.
     */
    @Override
    public void getGuestCustomerId(NetworkCallback<String> callback) {
        Call<GuestCustomerAPIResponse> request = service.getGuestCustomerInformation();
        new NetworkCallExecutor<>(request).execute(resource -> {
            callback.onNetworkCallback(NetworkResource.success(resource.data == null ? "" : resource.data.getId()));
        });
    }

    /**
     * Both steps of an email change save the returned customer, so the stored customer follows
     * whatever the server answers.
     */
    @Override
    public void requestEmailChange(String email, NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.requestEmailChange(RequestParamsFactory.buildEmailParam(email));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void confirmEmailChange(String token, NetworkCallback<CustomerAPIResponse> callback) {
        Call<CustomerAPIResponse> request = service.confirmEmailChange(RequestParamsFactory.buildEmailChangeTokenParam(token));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Preferences are written and read on the same forms path; the CustomerPreferences object is
     * the whole request body.
     */
    @Override
    public void savePreferences(CustomerPreferences preferences, NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.saveCustomerPreferences(preferences);
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void getPreferences(NetworkCallback<CustomerPreferences> callback) {
        Call<CustomerPreferences> request = service.getCustomerPreferences();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    /**
     * The local wishlist changes first, every time. The server is contacted only when the customer
     * is logged in, so for a guest the change stays local. The empty lambda ignores the request's
     * result.
     */
    @Override
    public void addProductToWishList(Product product) {
        customerManager.addProductToWishlist(product);

        if (!customerManager.isLoggedIn()) {
            return;
        }

        // The single amid is wrapped in a one-element list because the add endpoint takes a list
        // of amids, the same shape that batches use.
        Call<ResponseBody> request = service.addProductsToWishList(
                RequestParamsFactory.buildAmidsParams(Arrays.asList(product.getAmid()))
        );
        new NetworkCallExecutor<>(request).execute(resource -> { });
    }

    /**
     * Adds every product locally and collects its amid, then sends one batched request if the
     * customer is logged in. Example: three products give three local adds and one request with
     * three amids. An empty list still sends a request with no amids when logged in.
     */
    @Override
    public void addProductsToWishlist(List<Product> products) {
        List<String> list = new ArrayList<>();
        
        for (Product product : products) {
            customerManager.addProductToWishlist(product);
            list.add(product.getAmid());
        }
        
        if (!customerManager.isLoggedIn()) {
            return;
        }

        Call<ResponseBody> request = service.addProductsToWishList(
                RequestParamsFactory.buildAmidsParams(list)
        );
        new NetworkCallExecutor<>(request).execute(resource -> { });
    }

    /**
     * Removes one product at a time. The body carries its amid and goes out as a DELETE that has a
     * body.
     */
    @Override
    public void removeProductFromWishList(Product product) {
        customerManager.removeProductFromWishlist(product);

        if (!customerManager.isLoggedIn()) {
            return;
        }

        Call<ResponseBody> request = service.removeProductFromWishList(RequestParamsFactory.buildFromProductAmid(product.getAmid()));
        new NetworkCallExecutor<>(request).execute(resource -> { });
    }

    @Override
    public void getLoyaltyDashboard(NetworkCallback<LoyaltyDashboard> callback) {
        // Loyalty reads pass the parsed model straight through, with no caching.
        Call<LoyaltyDashboard> request = service.getLoyaltyDashboard();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void getLoyaltyRewards(NetworkCallback<LoyaltyRewards> callback) {
        Call<LoyaltyRewards> request = service.getLoyaltyRewards();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void getLoyaltyPoints(NetworkCallback<LoyaltyPointsHistory> callback) {
        Call<LoyaltyPointsHistory> request = service.getLoyaltyPoints();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void getLoyaltyMissions(NetworkCallback<LoyaltyMissionsSummary> callback) {
        Call<LoyaltyMissionsSummary> request = service.getLoyaltyMissions();
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void updateLoyaltyMissionStatus(int missionId, String status, NetworkCallback<ResponseBody> callback) {
        // The int mission id becomes a string for the path segment, and the status string goes in
        // the body.
        Call<ResponseBody> request = service.updateMissionStatus(String.valueOf(missionId), RequestParamsFactory.buildLoyaltyMissionStatus(status));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void updateLoyaltyMissionNotificationStatus(int missionId, String status, NetworkCallback<ResponseBody> callback) {
        Call<ResponseBody> request = service.updateMissionNotificationStatus(String.valueOf(missionId), RequestParamsFactory.buildLoyaltyMissionNotificationStatus(status));
        new NetworkCallExecutor<>(request).execute(callback);
    }

    @Override
    public void resendMarketingSmsOptin(final NetworkCallback<CustomerNotificationPreferencesAPIResponse> callback) {
        // Same SMS-preference sync as getNotificationPreferences, applied to the reply from the
        // resend endpoint.
        Call<CustomerNotificationPreferencesAPIResponse> request = service.resendMarketingSmsOptin();
        new NetworkCallExecutor<>(request).execute(resource -> {
            if (resource.status == Status.SUCCESS) {
                customerManager.setSMSPreference(resource.data.sms);
            }

            callback.onNetworkCallback(resource);
        });
    }
    
    @Override
    public void getWebExperiments(NetworkCallback<List<WebExperiment>> callback) {
        // Experiments and feature rules are fetched as plain lists and returned unchanged.
        // setWebExperiment below reports a chosen variant.
        Call<List<WebExperiment>> request = service.getWebExperiments();
        new NetworkCallExecutor<>(request).execute(callback);
    }
    
    @Override
    public void getWebFeatureRules(NetworkCallback<List<WebFeatureRule>> callback) {
        Call<List<WebFeatureRule>> request = service.getWebFeatureRules();
        new NetworkCallExecutor<>(request).execute(callback);
    }
    
    @Override
    public void requestAccountValidation(NetworkCallback<ResponseBody> callback){
        Call<ResponseBody> request = service.requestAccountValidation();
        new NetworkCallExecutor<>(request).execute(callback);
    }
    
    @Override
    public void resolveAccountValidation(String token, NetworkCallback<CustomerAPIResponse> callback){
        // Only the resolve step returns a customer and saves it; requesting validation returns
        // just a raw body.
        Call<CustomerAPIResponse> request = service.resolveAccountValidation(RequestParamsFactory.buildAccountValidationParams(token));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    /**
     * Sends a visit only when both gates pass: first the provider flag, then
     * customerManager.canLogVisit(). updateVisitTime runs only after a successful send, so a
     * failed send leaves the stored time as it was and a later call can send again.
     */
    @Override
    public void logVisit(NetworkCallback<ResponseBody> callback) {
        if (!firebaseProvider.getCanLogAppVisit()) {
            return;
        }

        if (!customerManager.canLogVisit()) {
            return;
        }

        Call<ResponseBody> request = service.logVisit(RequestParamsFactory.buildAppInfoParams());
        new NetworkCallExecutor<>(request).execute(resource -> {
            if (resource.status == Status.SUCCESS) {
                customerManager.updateVisitTime();
            }
        });
    }

    // --------------- AB TESTS ----------------------

    @Override
    public void setWebExperiment(WebExperiment experiment, String variant, NetworkCallback<CustomerAPIResponse> callback) {
        // Sends the experiment and the chosen variant. The server answers with a customer, which
        // is saved before the callback, as the auth calls do.
        Call<CustomerAPIResponse> request = service.setWebExperiment(RequestParamsFactory.buildWebExperimentParams(experiment, variant));
        new NetworkCallExecutor<>(request).execute(resource -> {
            updateCustomerFromCallback(resource);
            callback.onNetworkCallback(resource);
        });
    }

    @Override
    public void clearCache() {
        // Empties the cache, so the next getAddressList fetches from the server again.
        addressListCache.evictAll();
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP for the whole process after the last activity stops, so
     * the address cache is dropped when the app goes to the background, not on each screen change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        clearCache();
    }

    /**
     * Private reply shapes read by Retrofit's converter. This one exposes its uuid field through
     * getId.
     */
    private class GuestCustomerAPIResponse {
        private String uuid;

        public String getId() { return uuid; }
    }

    /**
     * Wrapper for the address list reply; getAddressList unwraps it so callers see only the list.
     */
    private class AddressListAPIResponse {
        public List<Address> addresses;
    }

    /**
     * Wrapper for the single address that create and update return.
     */
    private class AddressAPIResponse {
        public Address address;
    }

    /**
     * Retrofit endpoint contract. Every path starts with a slash, so Retrofit resolves it against
     * the host of the base URL and drops any path the base URL has. The paths mix v7 and v8
     * prefixes, and each method calls the version in its own path.
     */
    public interface CustomerService {
        @POST("/v7/auth/authorize")
        Call<CustomerAPIResponse> authorize(@Body Map<String, Object> params);

        @POST("/v7/auth/register")
        Call<CustomerAPIResponse> signup(@Body Map<String, Object> params);

        @POST("/v7/auth/login")
        Call<CustomerAPIResponse> login(@Body Map<String, Object> params);

        @POST("/v7/auth/facebook")
        Call<CustomerAPIResponse> authWithFacebook(@Body Map<String, Object> params);

        @POST("/v7/auth/google")
        Call<CustomerAPIResponse> authWithGoogle(@Body Map<String, Object> params);

        @POST("/v7/auth/forgot_password")
        Call<ResponseBody> resetPassword(@Body Map<String, Object> params);

        @POST("/v7/customers/emailisregistered")
        Call<EmailIsRegisteredAPIResponse> isRegistered(@Body Map<String, Object> params);

        @POST("/v7/auth/reset_password")
        Call<CustomerAPIResponse> resetPasswordAndLoginCustomer(@Body Map<String, Object> params);

        @POST("/v7/auth/change_password")
        Call<ResponseBody> changePassword(@Body Map<String, Object> params);

        @POST("/v7/auth/set_password")
        Call<ResponseBody> setPassword(@Body Map<String, Object> params);

        @POST("/v7/customers/personal-information")
        Call<CustomerAPIResponse> savePersonalInformation(@Body Map<String, Object> params);

        @POST("/v7/customers/account-disable")
        Call<ResponseBody> disableAccount(@Body Map<String, Object> params);

        @POST("/v7/customers/sizes")
        Call<CustomerAPIResponse> editSizes(@Body Map<String, String> params);

        /**
         * Several methods declare HashMap rather than Map for the body, so the matching
         * RequestParamsFactory builders have to return a HashMap for this to compile.
         */
        @POST("/v7/vip/pause")
        Call<CustomerAPIResponse> pauseVIPMembership(@Body HashMap<String, Object> params);

        @POST("/v7/vip/resume")
        Call<CustomerAPIResponse> resumeVIPMembership();

        @POST("/v7/vip/subscribe")
        Call<CustomerAPIResponse> subscribeToVIPMembership();

        @POST("/v7/vip/unsubscribe")
        Call<CustomerAPIResponse> unsubscribeFromVIPMembership(@Body HashMap<String, Object> params);

        @GET("/v7/customers/details")
        Call<CustomerAPIResponse> getDetails();

        @GET("/v8/customers/refunds")
        Call<List<RefundHistoryItem>> getRefundHistory();

        @POST("/v7/customers/notification-preferences")
        Call<CustomerAPIResponse> updateNotificationPreferences(@Body Map<String, Object> params);

        @GET("/v7/customers/notification-preferences")
        Call<CustomerNotificationPreferencesAPIResponse> getNotificationPreferences();

        @POST("/v8/customers/refunds")
        Call<ResponseBody> requestRefund(@Body Map<String, String> params);

        @GET("/v8/customers/addresses")
        Call<AddressListAPIResponse> getAddressList();

        @POST("/v8/customers/addresses")
        Call<AddressAPIResponse> createAddress(@Body Map<String, Object> params);

        /**
         * addressId fills the {addressId} segment; both update and delete key on Address.id.
         */
        @PATCH("/v8/customers/addresses/{addressId}")
        Call<AddressAPIResponse> updateAddress(@Path("addressId") String addressId, @Body Map<String, Object> params);

        @DELETE("/v8/customers/addresses/{addressId}")
        Call<ResponseBody> deleteAddress(@Path("addressId") String addressId);

        @POST("/v8/addresses/validate")
        Call<ResponseBody> validateAddress(@Body Map<String, Object> params);

        @POST("/v7/customers/device-token")
        Call<ResponseBody> saveDeviceToken(@Body Map<String, Object> params);

        @POST("/v7/auth/logout")
        Call<ResponseBody> logout();

        @POST("/v7/customers/notification-preferences/resend-marketing-doi")
        Call<CustomerNotificationPreferencesAPIResponse> resendMarketingSmsOptin();

        @POST("/v8/elite/recommendations/products")
        Call<StarProductsResponse> getEliteStarProducts(@Body Map<String, Object> params);

        @POST("/v7/customers/ab-tests")
        Call<CustomerAPIResponse> setWebExperiment(@Body Map<String, Object> params);

        /**
         * One forms path serves POST for writing and GET for reading the profile. The forms paths
         * with 16 and 30 below follow the same pattern.
         */
        @POST("/v7/forms/5/entries")
        Call<ResponseBody> saveEliteStyleProfile(@Body EliteStyleProfile profile);

        @GET("/v7/forms/5/entries")
        Call<EliteStyleProfile> getEliteStyleProfile();

        @GET("/v7/forms/16/entries")
        Call<ReviewedStarProductsResponse> getEliteReviewedStarProducts();

        @POST("/v7/forms/16/entries")
        Call<ResponseBody> saveEliteStarProducts(@Body Map<String, Object> params);

        @GET("/v8/elite/dashboard")
        Call<EliteDashboard> getEliteDashboard();

        @POST("/v7/elite/subscribe")
        Call<CustomerAPIResponse> subscribeToEliteMembership();

        @POST("/v7/elite/unsubscribe")
        Call<CustomerAPIResponse> unsubscribeFromEliteMembership(@Body HashMap<String, Object> params);

        @POST("/v8/elite/resume")
        Call<ResponseBody> resumeEliteMembership();

        @POST("/v8/elite/box_extend_window")
        Call<ResponseBody> extendEliteTryOnWindow();

        @GET("/v7/customers/guest")
        Call<GuestCustomerAPIResponse> getGuestCustomerInformation();

        @POST("/v7/auth/request_email_change")
        Call<CustomerAPIResponse> requestEmailChange(@Body Map<String, Object> params);

        @POST("/v7/auth/confirm_email_change")
        Call<CustomerAPIResponse> confirmEmailChange(@Body Map<String, String> params);

        @POST("/v7/forms/30/entries")
        Call<ResponseBody> saveCustomerPreferences(@Body CustomerPreferences preferences);

        @GET("/v7/forms/30/entries")
        Call<CustomerPreferences> getCustomerPreferences();

        @POST("/v8/wishlist/add")
        Call<ResponseBody> addProductsToWishList(@Body Map<String, List<String>> params);

        @HTTP(method = "DELETE", hasBody = true, path = "/v7/wishlist/remove")
        Call<ResponseBody> removeProductFromWishList(@Body HashMap<String, String> params);

        @GET("/v8/loyalty/dashboard")
        Call<LoyaltyDashboard> getLoyaltyDashboard();

        @GET("/v8/loyalty/rewards")
        Call<LoyaltyRewards> getLoyaltyRewards();

        @GET("/v8/loyalty/history")
        Call<LoyaltyPointsHistory> getLoyaltyPoints();

        @GET("/v8/loyalty/missions")
        Call<LoyaltyMissionsSummary> getLoyaltyMissions();

        /**
         * missionId is a String path value; the repository converts the int id before calling.
         */
        @POST("/v8/loyalty/missions/{missionId}/update-status")
        Call<ResponseBody> updateMissionStatus(@Path("missionId") String missionId, @Body Map<String, Object> params);

        @POST("/v8/loyalty/missions/{missionId}/notification-status")
        Call<ResponseBody> updateMissionNotificationStatus(@Path("missionId") String missionId, @Body Map<String, Object> params);

        @GET("/v8/experiments")
        Call<List<WebExperiment>> getWebExperiments();
        
        @GET("/v8/feature_rules")
        Call<List<WebFeatureRule>> getWebFeatureRules();
        
        /**
         * The body comes from buildAppInfoParams in logVisit, which sends only after both of its
         * gates pass.
         */
        @POST("/v8/loyalty/visit")
        Call<ResponseBody> logVisit(@Body Map<String, Object> params);
        
        @POST("/v7/vip/skip-month")
        Call<CustomerAPIResponse> skipTheMonth();
        
        @POST("/v7/auth/request_account_validation")
        Call<ResponseBody> requestAccountValidation();
        
        @POST("/v7/auth/resolve_account_validation")
        Call<CustomerAPIResponse> resolveAccountValidation(@Body Map<String, Object> params);
    }
}
