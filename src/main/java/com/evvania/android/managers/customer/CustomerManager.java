/*
 * Keeps the signed-in customer and the customer's local settings for the app, behind one shared
 * instance. The customer is stored as JSON in the default SharedPreferences under "user" and
 * cached in the customer field. getCustomer() loads that cache on demand, and most getters go
 * through isLoggedIn() (which calls getCustomer()) before reading it. saveCustomer() writes the
 * customer, refreshes the cache and pushes the customer to the crash, messaging and analytics
 * trackers, and logoutCustomer() undoes all of it. Guest data (wishlist, guest id, survey and
 * onboarding flags) stays in preferences, while cart work is passed on to CartManager.
 */
package com.evvania.android.managers.customer;

import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.evvania.android.analytics.crashlytics.CrashlyticsManager;
import com.evvania.android.analytics.facebook.FacebookTracker;
import com.evvania.android.analytics.firebase.FirebaseTracker;
import com.evvania.android.data.UserModel;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.inbox.InboxMessage;
import com.evvania.android.data.cart.PantyRecommendation;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.customer.CustomerPreferences;
import com.evvania.android.data.customer.CustomerSMSPreference;
import com.evvania.android.data.order.OrderPending;
import com.evvania.android.data.web.WebExperiment;
import com.evvania.android.data.web.WebFeatureRule;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.InboxMessagesManager;
import com.evvania.android.managers.ProductHistoryManager;
import com.evvania.android.managers.cart.CartManager;
import com.evvania.android.managers.notification.CordialManager;
import com.evvania.android.util.AMTimeUtils;
import com.evvania.android.util.ClarityExtension;
import com.evvania.android.util.StringUtils;
import com.evvania.android.util.segments.SegmentsManager;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.evvania.android.util.StringUtils.isEmpty;
import static com.facebook.FacebookSdk.getApplicationContext;

public class CustomerManager {

    /**
     * volatile makes the fully built instance visible to other threads once the null check in
     * getInstance() sees it set.
     */
    private static volatile CustomerManager instance;

    /**
     * These flags and the canceled order id live only in memory, so they start over with each
     * process. logoutCustomer() resets filterByProfileIsActive but none of the others.
     */
    private boolean filterByProfileInteractionIsRecorded = false;
    private boolean filterByProfileSurveyInteractionIsRecorded = false;
    private boolean filterByProfileIsActive = false;
    private boolean isEligibleForGooglePay = false;
    private String canceledOrderId = "";

    /**
     * Cached copy of the stored "user" JSON. null means nothing has been loaded yet, or nobody is
     * logged in.
     */
    private UserModel customer;
    /**
     * Set when the customer is saved in this process, so a customer only read back from
     * preferences is not yet up to date.
     */
    private boolean infoIsUpToDate;
    /**
     * Held only in memory and cleared on logout, so both SMS opt-in checks read false until
     * setSMSPreference() is called again.
     */
    private CustomerSMSPreference smsPreference;
    /**
     * Replaced as a whole by the setters below and read by getActiveWebExperiments() and the web
     * feature rule lookups. Both lists start empty, so those lookups fall back to their defaults
     * until something is set.
     */
    private List<WebExperiment> webExperiments = new ArrayList<>();
    private List<WebFeatureRule> webFeatureRules = new ArrayList<>();

    public static CustomerManager getInstance() {
        // Double-checked locking. The outer check skips the lock on most calls, and the inner
        // check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CustomerManager.class) {
                if (instance == null) {
                    instance = new CustomerManager();
                }
            }
        }

        return instance;
    }

    public void updateInboxMessageList(List<InboxMessage> messages) {
        InboxMessagesManager.getInstance().updateInboxMessageList(messages);
    }

    public UserModel getCustomer() {
        // Lazy load. When nothing is stored, preferences give null, and Gson's fromJson turns null
        // input into null, so the cache stays null and isLoggedIn() reports false.
        if (customer == null) {
            // getApplicationContext is the Facebook SDK's static accessor, imported statically.
            // Other methods here use AppManager.getContext() instead.
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final String customerJson = preferences.getString("user", null);

            customer = new Gson().fromJson(customerJson, UserModel.class);
        }

        return customer;
    }

    public void saveCustomer(UserModel customer) {
        saveCustomer(customer, true);
    }

    public void saveCustomer(UserModel customer, boolean updateTrackers) {
        // apply() writes to disk in the background, while the in-memory cache is updated right
        // below, so reads in this process see the new customer at once.
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString("user", new Gson().toJson(customer))
                .apply();

        this.customer = customer;
        // Only a save in this process sets the flag, so a customer that was only loaded back from
        // preferences reports customerInfoIsUpToDate() as false.
        infoIsUpToDate = true;
        CrashlyticsManager.getInstance().setCustomerInfo(customer);
        CordialManager.getInstance().setContact(customer.id);

        FacebookTracker.Companion.getInstance(getApplicationContext()).setUserId(customer.id);
        ClarityExtension.Companion.updateCustomerInfo(customer);

        if (updateTrackers) {
            // Passes this singleton, so Firebase reads the newly cached customer. The experiments
            // come from getActiveWebExperiments(), which matches the stored experiments against
            // this customer's segments.
            FirebaseTracker.Companion.getInstance(AppManager.getContext()).setCustomerInfo(getInstance());
            FirebaseTracker.Companion.getInstance(AppManager.getContext()).setWebExperiments(getActiveWebExperiments());
        }
    }

    public void logoutCustomer() {
        // Clears the cart and read-message state before the customer record is removed.
        CartManager.Companion.getInstance(getApplicationContext()).clear();
        InboxMessagesManager.getInstance().clearReadMessages();

        // commit() writes the removal synchronously, unlike the apply() calls around it, so the
        // stored customer is gone from disk before logout goes on.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().remove("user").commit();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().remove("wishlist").apply();
        CordialManager.getInstance().contactLogout();
        FacebookTracker.Companion.getInstance(getApplicationContext()).clearUserId();

        clearGuestId();
        clearCustomerPreferences();
        filterByProfileIsActive = false;
        smsPreference = null;
        infoIsUpToDate = false;
        // With "user" already removed, the next getCustomer() reads null from preferences, so
        // every isLoggedIn()-guarded getter switches to its guest default.
        customer = null;
    }

    public boolean customerInfoIsUpToDate() {
        return isLoggedIn() && infoIsUpToDate;
    }

    public boolean isLoggedIn() {
        return getCustomer() != null;
    }

    public boolean isSoftLoggedIn() {
        // Short-circuit: getCustomer() is only dereferenced once isLoggedIn() has confirmed it is
        // non-null. Most getters below follow the same pattern.
        return isLoggedIn() && getCustomer().isSoftLoggedIn();
    }

    public boolean isFullyLoggedIn() {
        return isLoggedIn() && !isSoftLoggedIn();
    }

    public String getId() {
        return isLoggedIn() ? getCustomer().id : "";
    }

    public boolean isOptedInForMarketingSms() {
        return isLoggedIn() && smsPreference != null && smsPreference.marketingSmsIsActive();
    }

    public boolean isOptedInForTransactionalSms() {
        return isLoggedIn() && smsPreference != null && smsPreference.transactionalSmsIsActive();
    }

    public void setSMSPreference(CustomerSMSPreference smsPreference) {
        this.smsPreference = smsPreference;
    }

    public float getStoreCredit() {
        if (!isLoggedIn()) {
            return 0;
        }

        // Guests get 0 rather than an exception from the missing customer.
        return getCustomer().store_credit;
    }

    public boolean isElite() {
        return isLoggedIn() && "elite".equals(getMembershipSegment());
    }

    public boolean isExElite() {
        return isLoggedIn() && "exelite".equals(getMembershipSegment());
    }

    public boolean isVIP() {
        // Both "vip_active" and "vip_cold" membership segments count as VIP.
        return isLoggedIn() && ("vip_active".equals(getMembershipSegment()) || "vip_cold".equals(getMembershipSegment()));
    }

    /**
     * Returns true if the customer is either an Elite or VIP member.
     */
    public boolean hasMembershipSubscription() {
        // isElite() and isVIP() each already check login, so the outer check only short-circuits
        // early.
        return isLoggedIn() && (isElite() || isVIP());
    }

    public String getShowroomHash() {
        return isLoggedIn() ? getCustomer().getShowroomHash() : "";
    }

    public String getEmail() {
        return isLoggedIn() ? getCustomer().email : "";
    }

    public boolean canSetPassword() {
        if (!isLoggedIn()) {
            return false;
        }

        // Features are plain string flags on the customer. "set_password" present means the
        // customer may set a password.
        return getCustomer().getFeatures().contains("set_password");
    }

    public void removeSetPasswordFeature() {
        if (!isLoggedIn()) {
            return;
        }

        UserModel customer = getCustomer();
        customer.getFeatures().remove("set_password");
        // Saves through saveCustomer(), so the removed feature is persisted and the trackers get
        // the updated customer.
        saveCustomer(customer);
    }

    public boolean requiresValidation() {
        if (!isLoggedIn()) {
            return false;
        }

        return getCustomer().getFeatures().contains("requires_validation");
    }

    public String getFirstName() {
        // Guests are addressed as "Adorable", while other name fields fall back to "".
        return isLoggedIn() ? getCustomer().getFirstName() : "Adorable";
    }

    public String getLastName() {
        return isLoggedIn() ? getCustomer().getLastName() : "";
    }

    /**
     * The guest id is stored under "uuid" apart from the customer record, and logout removes it
     * through clearGuestId().
     */
    public void saveGuestId(String guestId) {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString("uuid", guestId)
                .apply();
    }

    public String getGuestId() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("uuid", "");
    }

    public void clearGuestId() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().remove("uuid").apply();
    }

    public boolean guestInfoIsRequired() {
        // Guest details are needed only when nobody is logged in and no guest id was saved. A
        // missing key reads as "" through getGuestId()'s default.
        return !isLoggedIn() && StringUtils.isEmpty(getGuestId());
    }

    public String getRegistrationDate() {
        return isLoggedIn() ? getCustomer().created_at : "";
    }

    public void savePreferences(CustomerPreferences preferences) {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString("preferences", new Gson().toJson(preferences))
                .apply();
    }

    public CustomerPreferences getPreferences() {
        try {
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            final String preferencesJson = preferences.getString("preferences", null);

            // Returns null when nothing is stored, and the catch also turns malformed stored JSON
            // into null instead of a crash.
            return new Gson().fromJson(preferencesJson, CustomerPreferences.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void clearCustomerPreferences() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .remove("preferences")
                .apply();
    }

    /**
     * Version of the For-You experience from the stored customer preferences,
     * or -1 when no preferences are stored.
     */
    public int forYouExperienceVersion() {
        CustomerPreferences preferences = getPreferences();   // read once: a 401 logs out on a network thread
        // -1 marks "no stored preferences" for callers, since a null result from getPreferences()
        // has no version.
        return preferences == null ? -1 : preferences.getVersion();
    }

    public boolean hasPurchases() {
        return isLoggedIn() && getCustomer().hasPurchases();
    }

    public boolean doesNotHavePreviousPurchases() {
        // Guests have no purchases, so this returns true for them.
        return !hasPurchases();
    }

    public boolean isProspect() {
        // Does not check login. Guests get "nonvip_recent" from getMembershipSegment(), so every
        // guest counts as a prospect.
        return "nonvip_recent".equals(getMembershipSegment()) || "nonvip_slow".equals(getMembershipSegment());
    }

    public List<String> wishlist() {
        if (isLoggedIn()) {
            // isLoggedIn() has just loaded the cache, so the field is non-null here. This returns
            // the customer's own list, so callers that change it change the in-memory customer.
            return customer.wishlist;
        }

        return guestWishlist();
    }

    private List<String> guestWishlist() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // SharedPreferences keeps the wishlist as an unordered string set, defaulting to empty.
        // Copying it into a new ArrayList gives callers a list they can change without touching
        // the set that preferences returned.
        final Set<String> preference = sharedPreferences.getStringSet("wishlist", Collections.<String>emptySet());

        return new ArrayList<>(preference);
    }

    private void updateGuestWishlist(List<String> wishlist) {
        if (!isLoggedIn()) {
            PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext())
                    .edit()
                    .putStringSet("wishlist", new HashSet<>(wishlist))
                    .apply();
        }
    }

    /**
     * Returns the AMIDs of products in the locally saved guest wishlist
     * that are not yet in the customer's wishlist.
     */
    public List<String> wishlistToBeSynced() {
        // Needs a logged-in customer already in the cache, because it reads customer.wishlist
        // directly. Example: guest list [A, B, C] with customer list [B] gives [A, C].
        final List<String> wishlist = new ArrayList<>(guestWishlist());
        wishlist.removeAll(customer.wishlist);
        return wishlist;
    }

    public void addProductToWishlist(Product product) {
        // Marks the product liked before the list changes, so the product object reflects the new
        // state whether or not the AMID was already listed.
        product.setLiked(true);

        final List<String> wishlist = wishlist();

        // The contains check stops duplicate AMIDs, so adding the same product twice leaves one
        // entry.
        if (!wishlist.contains(product.getAmid())) {
            wishlist.add(0, product.getAmid()); // Newly added item will be at the top of the wishlist
        }

        updateGuestWishlist(wishlist);
    }

    public void removeProductFromWishlist(Product product) {
        product.setLiked(false);

        final List<String> wishlist = wishlist();

        // remove(Object) takes out only the first match, and the add path never creates
        // duplicates, so one removal is enough.
        if (wishlist.contains(product.getAmid())) {
            wishlist.remove(product.getAmid());
        }

        updateGuestWishlist(wishlist);
    }

    public boolean hasProductInWishlist(String productAmid) {
        return wishlist().contains(productAmid);
    }

    /**
     * Lowercase list of the customer's non-empty bra, dress and panty sizes
     */
    public List<String> sizeValues() {
        // Order is bra, dress, panty, and empty sizes are skipped. Example: bra "34B", no dress,
        // panty "M" gives ["34b", "m"]. Guests get an empty list, since the size helpers return
        // "".
        ArrayList<String> sizes = new ArrayList<>();

        if (!isEmpty(braSize())) {
            sizes.add(braSize().toLowerCase());
        }

        if (!isEmpty(dressSize())) {
            sizes.add(dressSize().toLowerCase());
        }

        if (!isEmpty(pantySize())) {
            sizes.add(pantySize().toLowerCase());
        }

        return sizes;
    }

    public Map<String, String> getSizes() {
        // Guests get a fresh empty map, so callers can always read and change the result.
        return isLoggedIn() ? getCustomer().getSizes() : new HashMap<>();
    }

    /**
     * Returns the bra size combined with the cup size.
     */
    private String braSize() {
        if (!isLoggedIn()) {
            return "";
        }

        return getCustomer().getBraAndCupSize();
    }

    private String dressSize() {
        if (!isLoggedIn()) {
            return "";
        }

        return getCustomer().getDressSize();
    }

    private String pantySize() {
        if (!isLoggedIn()) {
            return "";
        }

        return getCustomer().getPantySize();
    }

    public Map<String, Integer> getPreferredPantyShapes() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final String preference = sharedPreferences.getString("preferred_panty_shapes", null);

        if (StringUtils.isEmpty(preference)) {
            return new HashMap<>();
        }

        // TypeToken carries the generic Map<String, Integer> type to Gson, which a plain class
        // literal cannot express.
        final Type type = new TypeToken<Map<String, Integer>>(){}.getType();
        return new Gson().fromJson(preference, type);
    }

    public void savePreferredPantyShape(String shape) {
        final Map<String, Integer> pantyShapes = getPreferredPantyShapes();

        // Counts how often each shape was picked. Example: stored {"brief": 2}, saving "brief"
        // gives {"brief": 3}, and a new shape starts at 1.
        final int count = pantyShapes.containsKey(shape) ? pantyShapes.get(shape) : 0;
        pantyShapes.put(shape, count + 1);

        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putString("preferred_panty_shapes", new Gson().toJson(pantyShapes))
                .apply();
    }

    public String getPreferredPantySize() {
        // A panty size chosen in the cart takes priority over the profile size. The fallback is
        // lowercased, and for guests it is "".
        final String pantySize = CartManager.Companion.getInstance(AppManager.getContext()).getPantySize();

        if (!isEmpty(pantySize)) {
            return pantySize;
        }

        return pantySize().toLowerCase();
    }

    /**
     * Returns a flat list containing all customer segment values.
     */
    public List<String> getSegmentValues() {
        // Guests get a fixed default list with the non-VIP membership segment and the android
        // device segment. The double-brace syntax creates an anonymous ArrayList subclass filled
        // in its initializer.
        return isLoggedIn() ? getCustomer().getSegmentValues() : new ArrayList<String>() {{
            add("nonvip_recent");
            add("android");
        }};
    }

    public ArrayList<UserModel.CustomerSegment> getSegments() {
        if (isLoggedIn()) {
            return getCustomer().getSegments();
        }

        // Builds the guest defaults in the same shape as a customer's segments: a device group
        // holding ["android"] and a membership group holding ["nonvip_recent"], each wrapped in a
        // list of value lists.
        final ArrayList<UserModel.CustomerSegment> segments = new ArrayList<>();
        final List<String> deviceSegments = new ArrayList<String>() {{
            add("android");
        }};

        final List<String> membershipSegments = new ArrayList<String>() {{
            add("nonvip_recent");
        }};

        segments.add(new UserModel.CustomerSegment("device", new ArrayList<List<String>>() {{
            add(deviceSegments);
        }}));

        segments.add(new UserModel.CustomerSegment("membership", new ArrayList<List<String>>() {{
            add(membershipSegments);
        }}));

        return isLoggedIn() ? getCustomer().getSegments() : segments;
    }

    public boolean hasNotificationsDisabled() {
        return !hasNotificationsEnabled();
    }

    public boolean hasNotificationsEnabled() {
        // Reports whether notifications are allowed for the app as a whole on this device. It does
        // not depend on login.
        return NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
    }

    public boolean isEligibleForSurveyInCategory(int categoryId) {
        return isLoggedIn() && 672 == categoryId; // The survey is only offered in category 672
    }

    public void saveCart(Cart cart) {
        // The cart methods from here down only pass calls on to the CartManager instance, so cart
        // state stays with CartManager.
        CartManager.Companion.getInstance(AppManager.getContext()).saveCart(cart);
    }

    public Cart getCart() {
        return CartManager.Companion.getInstance(AppManager.getContext()).getCart();
    }

    public int getCartQuantity() {
        return CartManager.Companion.getInstance(AppManager.getContext()).cartQuantity();
    }

    public void clearCart() {
        CartManager.Companion.getInstance(AppManager.getContext()).clear();
    }

    public void savePendingOrder(OrderPending order) {
        CartManager.Companion.getInstance(AppManager.getContext()).savePendingOrderForTracking(order);
    }

    public OrderPending getPendingOrder() {
        return CartManager.Companion.getInstance(AppManager.getContext()).getPendingOrder();
    }

    public void updatePendingOrder(int cartRefId, List<PantyRecommendation> pantyRecommendations) {
        CartManager.Companion.getInstance(AppManager.getContext()).updatePendingOrder(cartRefId, pantyRecommendations);
    }

    public void clearPendingOrder() {
        CartManager.Companion.getInstance(AppManager.getContext()).clearPendingOrder();
    }

    public boolean guestCartIsValid() {
        return CartManager.Companion.getInstance(AppManager.getContext()).guestCartIsValid();
    }

    public String cartIdentifier() {
        return CartManager.Companion.getInstance(AppManager.getContext()).getCartIdentifier();
    }

    public boolean hasBraInfo() {
        // Needs both a band size and a cup size. Either one empty makes the bra info count as
        // missing.
        return isLoggedIn() && !isEmpty(getCustomer().getBraSize()) && !isEmpty(getCustomer().getCupSize());
    }

    public boolean isEligibleToAccessLoyaltyContent() {
        return isLoggedIn() && getCustomer().isEnrolledInLoyaltyProgram();
    }

    public String getMembershipSegment() {
        // Guests fall back to "nonvip_recent", which is what makes isProspect() true for them.
        // isLoggedIn() loads the cache, so reading the field directly is safe here.
        return isLoggedIn() ? customer.getMembershipSegment() : "nonvip_recent";
    }

    public String getBodyTypeSegment() {
        return isLoggedIn() ? customer.getBodyTypeSegment() : "";
    }

    public String getRegistrationAgeSegment() {
        return isLoggedIn() ? customer.getRegistrationAgeSegment() : "";
    }

    public String getEliteBlocklistSegment() {
        return isLoggedIn() ? customer.getEliteBlocklistSegment() : "";
    }

    public String getEliteBoxCountSegment() {
        return isLoggedIn() ? customer.getEliteBoxCountSegment() : "";
    }

    public String getEliteBoxFrequencySegment() {
        return isLoggedIn() ? customer.getEliteBoxFrequencySegment() : "";
    }

    public String getLastPurchaseSegment() {
        return isLoggedIn() ? customer.getLastPurchaseSegment() : "";
    }

    public String getLoyaltyTier() {
        return isLoggedIn() ? getCustomer().getLoyaltyTierSegment() : "";
    }

    public String getBirthday() {
        if (!isLoggedIn()) {
            return "";
        }

        // A missing birthday becomes "". Any exception while parsing or formatting also returns
        // "", so callers never see a half-formatted date.
        String birthday = StringUtils.isEmpty(getCustomer().getBirthday()) ? "" : getCustomer().getBirthday();

        try {
            final Date date = AMTimeUtils.getDateFormatter().parse(birthday);
            return AMTimeUtils.getBirthDateFormatter().format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public boolean displayFilterByProfileOnboarding() {
        // Defaults to true, so the onboarding shows until disableFilterByProfileOnboarding()
        // stores false.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("filter_by_profile_onboarding", true);
    }

    public void disableFilterByProfileOnboarding() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putBoolean("filter_by_profile_onboarding", false)
                .apply();
    }

    public boolean displayFilterByProfileSurvey() {
        if (!isLoggedIn()) {
            return false;
        }

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final int surveyCount = preferences.getInt("filter_by_profile_survey", 0);

        // The count is capped at 3 by recordFilterByProfileInteraction(), so the survey shows only
        // after filter use in three separate sessions. Example: counts 1, 2, 3 across sessions,
        // then shouldDisplay is true.
        final boolean shouldDisplay = surveyCount > 2;

        if (shouldDisplay && filterByProfileSurveyInteractionIsRecorded) {
            // After the survey is shown and the customer has interacted with it in this session,
            // the count goes back to 0, so three more sessions must pass before it shows again.
            // This call still returns true.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putInt("filter_by_profile_survey", 0).apply();
        }

        return shouldDisplay;
    }

    public void recordFilterByProfileInteraction() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final int surveyCount = preferences.getInt("filter_by_profile_survey", 0);

        /*
         * The customer might interact with the filter several times, but the
         * survey count is only incremented once per session, capped at 3.
         */
        if (!filterByProfileInteractionIsRecorded) {
            PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext())
                    .edit()
                    .putInt("filter_by_profile_survey", Math.min(surveyCount + 1, 3))
                    .apply();
        }

        // Set after the write, so later calls in the same process skip the increment.
        filterByProfileInteractionIsRecorded = true;
    }

    public void recordFilterByProfileSurveyInteraction() {
        filterByProfileSurveyInteractionIsRecorded = true;
    }

    public void setFilterByProfileActive(boolean active) {
        this.filterByProfileIsActive = active;
    }

    public boolean filterByProfileIsActive() {
        return this.filterByProfileIsActive;
    }

    public void setWebExperiments(List<WebExperiment> experiments) {
        webExperiments = experiments;
    }

    private HashMap<String, String> getActiveWebExperiments() {
        final HashMap<String, String> activeExperiments = new HashMap<>();
        final Map<String, String> segments = SegmentsManager.getWebExperimentSegments(getSegments());

        for (WebExperiment experiment : webExperiments) {
            // Keeps only the stored experiments that the customer's segments assign a value to.
            // Example: experiments [A, B] with segments {A: "v1", C: "v2"} give {A: "v1"}.
            if (segments.containsKey(experiment.getName())) {
                activeExperiments.put(experiment.getName(), segments.get(experiment.getName()));
            }
        }

        return activeExperiments;
    }

    public void setWebFeatureRules(List<WebFeatureRule> rules) {
        webFeatureRules = rules;
    }

    public List<Integer> getDoublePointCategoryIds() {
        // Rules are tried in list order, and the first one that returns a non-empty list for the
        // customer's segment values wins. No match, or no rules, gives an empty list.
        for (WebFeatureRule rule : webFeatureRules) {
            final List<Integer> doublePointCategoryIds = rule.getLoyaltyDoublePointsCategoryIds(getSegmentValues());

            if (!CollectionUtils.isEmpty(doublePointCategoryIds)) {
                return doublePointCategoryIds;
            }
        }

        return new ArrayList<>();
    }

    public String getVipChargeAmount() {
        for (WebFeatureRule rule : webFeatureRules) {
            final String amount = rule.getVipChargeAmount(getSegmentValues());

            if (!StringUtils.isEmpty(amount)) {
                return amount;
            }
        }

        // When no rule gives a non-empty amount for the customer's segments, the fixed default
        // amount is used.
        return "39.95";
    }

    public List<String> getRecentlyViewedProducts() {
        return ProductHistoryManager.getInstance().getRecentlyViewedProducts();
    }

    public boolean requiresComplianceToLoyaltyCCPA() {
        // The prompt is needed only for fully logged-in loyalty members with purchases who have no
        // stored answer. Either conform or exempt stores the key, and contains() treats both as
        // answered.
        return isLoggedIn() &&
                !isSoftLoggedIn() &&
                getCustomer().isEnrolledInLoyaltyProgram() &&
                getCustomer().hasPurchases() &&
                !PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).contains("loyalty_ccpa");
    }

    public void exemptFromLoyaltyCCPA() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putBoolean("loyalty_ccpa", false)
                .apply();
    }

    public void conformToLoyaltyCCPA() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putBoolean("loyalty_ccpa", true)
                .apply();
    }

    public boolean isEligibleForGooglePay() {
        return isEligibleForGooglePay;
    }

    public void setEligibleForGooglePay(boolean eligible) {
        isEligibleForGooglePay = eligible;
    }

    public void markOrderAsCanceled(String orderId) {
        // Remembers only the latest canceled order, in memory. Each call replaces the previous id.
        canceledOrderId = orderId;
    }

    public String getCanceledOrderId() {
        return canceledOrderId;
    }

    public boolean displayLoyaltyMissionsOnboarding() {
        // This flag, the badge flag and the wishlist share flag all default to true until their
        // matching method stores false.
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("loyalty_missions_onboarding", true);
    }

    public void completeLoyaltyMissionsOnboarding() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putBoolean("loyalty_missions_onboarding", false)
                .apply();
    }

    public boolean displayLoyaltyMissionsBadge() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("loyalty_missions_badge", true);
    }

    public void hideLoyaltyMissionsBadge() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putBoolean("loyalty_missions_badge", false)
                .apply();
    }

    public boolean canLogVisit() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final long lastRequestTime = preferences.getLong("last_visit_request_time", 0);

        // 1000 * 60 * 60 is 3,600,000 ms, one hour, and it fits in an int. With no stored time the
        // default 0 makes the difference large, so the first visit can always be logged.
        return System.currentTimeMillis() - lastRequestTime > 1000 * 60 * 60;
    }

    public void updateVisitTime() {
        // Callers record the time after logging a visit, which starts the next one-hour wait
        // checked by canLogVisit().
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putLong("last_visit_request_time", System.currentTimeMillis())
                .apply();
    }

    public boolean displayWishlistShareOnboarding() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("wishlist_share_onboarding", true);
    }

    public void completeWishlistShareOnboarding() {
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit()
                .putBoolean("wishlist_share_onboarding", false)
                .apply();
    }
}
