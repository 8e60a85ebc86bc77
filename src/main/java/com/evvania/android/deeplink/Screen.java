/*
 * Describes a navigation target as a value: an identifier from the nested Name enum, an optional
 * payload of type T, and the permission list a caller must check before showing it. Instances come
 * only from the static factories, because both constructors are private. Each factory fixes the
 * Name, the payload type and which ScreenPermissions.Companion list is attached, so a caller
 * cannot pair a name with some other permission set. Factories without an argument leave data
 * null. Equality and hashing use name and data only, so two screens that differ only in
 * permissions count as the same screen.
 */
package com.evvania.android.deeplink;

import com.evvania.android.data.cart.AddToCartConfirmation;
import com.evvania.android.data.cart.CartOfferGroup;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.product.ProductCollection;
import com.evvania.android.data.catalog.product.ProductQuickInfo;
import com.evvania.android.data.catalog.product.ProductStock;
import com.evvania.android.data.catalog.product.SimilarProductsRetriever;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.checkout.AddressConfirmation;
import com.evvania.android.data.crosssell.CrossSellBundleCollection;
import com.evvania.android.data.customer.AccountResetPasswordInfo;
import com.evvania.android.data.elite.order.EliteOrderConfirmation;
import com.evvania.android.data.elite.order.EliteOrderReview;
import com.evvania.android.data.gallery.GalleryInfo;
import com.evvania.android.data.info.ExtraInfo;
import com.evvania.android.data.loyalty.LoyaltyMission;
import com.evvania.android.data.navigation.NavigationItem;
import com.evvania.android.data.order.OrderTrackingHistory;
import com.evvania.android.data.placement.Placement;
import com.evvania.android.data.reviews.ReviewInsightsScreenData;
import com.evvania.android.data.social.ShareInfo;
import com.evvania.android.data.web.WebPage;
import com.evvania.android.ui.elite.box.data.EliteReturnsAndExchangesInfo;

import java.util.List;
import java.util.Objects;

/**
 * T is the payload type and is Void for screens that carry nothing. Generics are erased at
 * runtime, so instances with different type arguments still share one runtime class.
 */
public class Screen<T> {

    /**
     * Public and non-final, so a holder can reassign it after construction. Because equals and
     * hashCode read this field, it must not change while the screen is a key in a HashMap or an
     * element of a HashSet, or the entry lands in the wrong bucket.
     */
    public Screen.Name name;
    /**
     * Payload handed to the target screen. It is null for every factory that takes no argument,
     * including contextualFeedback, whose declared type is String.
     */
    public T data;
    /**
     * Stores the list reference the factory passes in. It is left out of equals and hashCode but
     * printed by toString.
     */
    public List<String> permissions;

    /**
     * Used by payload-less factories. It delegates so that the three fields are assigned in one
     * place.
     */
    private Screen(Screen.Name name, List<String> permissions) {
        this(name, null, permissions);
    }

    /**
     * Private, so the factories below are the only way to create a Screen, and each Name stays
     * tied to the permission list its factory picks.
     */
    private Screen(Screen.Name name, T data, List<String> permissions) {
        this.name = name;
        this.data = data;
        this.permissions = permissions;
    }


    public static Screen<Void> invalid() {
        return new Screen<>(Name.INVALID, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> debugSettings() {
        return new Screen<>(Name.DEBUG_SETTINGS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> shop() {
        return new Screen<>(Name.SHOP, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> eliteBox() {
        // Elite box, list and style profile use the secure elite-membership list. The elite
        // onboarding screen further down uses the plain public list.
        return new Screen<>(Name.ELITE_BOX, ScreenPermissions.Companion.getSecureEliteMembership());
    }

    public static Screen<Void> eliteList() {
        return new Screen<>(Name.ELITE_LIST, ScreenPermissions.Companion.getSecureEliteMembership());
    }

    public static Screen<Void> eliteStyleProfile() {
        return new Screen<>(Name.ELITE_STYLE_PROFILE, ScreenPermissions.Companion.getSecureEliteMembership());
    }


    public static Screen<NavigationItem> category(NavigationItem category) {
        // The same NavigationItem can back either CATEGORY or CATEGORY_HIERARCHY. Since equals
        // includes name, the two screens built from one item are not equal.
        return new Screen<>(Name.CATEGORY, category, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<NavigationItem> categoryHierarchy(NavigationItem category) {
        return new Screen<>(Name.CATEGORY_HIERARCHY, category, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<String> link(String url) {
        // The URL string is carried unchanged as data. LINK and EXTERNAL_LINK are separate names,
        // so link(u) never equals externalLink(u), even for the same u.
        return new Screen<>(Name.LINK, url, ScreenPermissions.Companion.getPublic());
    }

    // Order's screen

    public static Screen<String> order(String orderNumber) {
        // Each order screen in this group takes an identifier string rather than an object, and
        // all four use the secure permission list.
        return new Screen<>(Name.ORDER, orderNumber, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<String> orderUpdate(String orderNumber) {
        return new Screen<>(Name.ORDER_UPDATE, orderNumber, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<String> reorder(String referenceId) {
        return new Screen<>(Name.REORDER, referenceId, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<String> orderReturnDetails(String returnNumber) {
        return new Screen<>(Name.ORDER_RETURN_DETAILS, returnNumber, ScreenPermissions.Companion.getSecure());
    }


    // Product's screens

    public static Screen<Product> product(Product product) {
        // product, productReviews and productDescription all take a Product. Equality tells them
        // apart by name, and between two screens of one kind it falls back to Product.equals on
        // the payload.
        return new Screen<>(Name.PRODUCT, product, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<ProductQuickInfo> productQuickView(ProductQuickInfo productQuickInfo) {
        return new Screen<>(Name.PRODUCT_QUICK_VIEW, productQuickInfo, ScreenPermissions.Companion.getPublic());
    }

    // Elite membership's screens

    public static Screen<Void> eliteMembershipOnboarding() {
        // Elite screens spread over four lists. Onboarding is public, quiz and star products are
        // private, and checkout, order review, confirmation and payment error are secure. Order
        // history is secure elite membership.
        return new Screen<>(Name.ELITE_MEMBERSHIP_ONBOARDING, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> eliteQuiz() {
        return new Screen<>(Name.ELITE_QUIZ, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<Void> eliteStarProducts() {
        return new Screen<>(Name.ELITE_STAR_PRODUCTS, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<Void> eliteCheckout() {
        return new Screen<>(Name.ELITE_CHECKOUT, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> eliteOrderHistory() {
        return new Screen<>(Name.ELITE_ORDER_HISTORY, ScreenPermissions.Companion.getSecureEliteMembership());
    }

    public static Screen<String> eliteOrderReview(String orderId) {
        return new Screen<>(Name.ELITE_ORDER_REVIEW, orderId, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<EliteOrderConfirmation> eliteOrderConfirmation(EliteOrderConfirmation confirmation) {
        return new Screen<>(Name.ELITE_ORDER_CONFIRMATION, confirmation, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<EliteOrderReview> eliteOrderPaymentError(EliteOrderReview eliteOrderReview) {
        return new Screen<>(Name.ELITE_ORDER_PAYMENT_ERROR, eliteOrderReview, ScreenPermissions.Companion.getSecure());
    }

    // Account's Payments screens

    public static Screen<Boolean> paymentList() {
        // Overload that fixes shippingFlow to false, so paymentList() equals paymentList(false)
        // under equals and hashCode.
        return paymentList(false);
    }

    public static Screen<Boolean> paymentList(boolean shippingFlow) {
        // The primitive flag is autoboxed into a Boolean payload, so two list screens compare
        // equal exactly when their flags match. For example, paymentList(true) differs from
        // paymentList().
        return new Screen<>(Name.PAYMENT_LIST, shippingFlow, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Boolean> paymentAdd() {
        // Same defaulting as paymentList(): paymentAdd() is equal to paymentAdd(false).
        return paymentAdd(false);
    }

    public static Screen<Boolean> paymentAdd(boolean shippingFlow) {
        return new Screen<>(Name.PAYMENT_ADD, shippingFlow, ScreenPermissions.Companion.getSecure());
    }

    // Account's Address screens

    public static Screen<Void> addressList() {
        // The list and add screens carry no payload, while addressEdit below carries the Address
        // being edited.
        return new Screen<>(Name.ADDRESS_LIST, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> addressAdd() {
        return new Screen<>(Name.ADDRESS_ADD, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<AddressConfirmation> checkoutAddressConfirmation(AddressConfirmation confirmation) {
        return new Screen<>(Name.CHECKOUT_ADDRESS_CONFIRMATION, confirmation, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Address> addressEdit(Address address) {
        return new Screen<>(Name.ADDRESS_EDIT, address, ScreenPermissions.Companion.getSecure());
    }


    public static Screen<Void> membershipSettings() {
        // membershipSettings, membershipUnsubscription and manageMembership use the secure
        // membership list. That list is separate from the secure elite-membership list used by
        // eliteBox and vipMembershipOnboarding.
        return new Screen<>(Name.MEMBERSHIP_SETTINGS, ScreenPermissions.Companion.getSecureMembership());
    }

    public static Screen<Void> editSizes() {
        return new Screen<>(Name.EDIT_SIZES, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> sizeGuide() {
        return new Screen<>(Name.SIZE_GUIDE, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> braFitGuide() {
        return new Screen<>(Name.BRA_FIT_GUIDE, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> membershipUnsubscription() {
        return new Screen<>(Name.MEMBERSHIP_UNSUBSCRIPTION, ScreenPermissions.Companion.getSecureMembership());
    }

    public static Screen<Void> vipMembershipOnboarding() {
        // Unlike vipHowItWorks and vipLearnMore, which use the public list, this onboarding screen
        // requires the secure elite-membership list.
        return new Screen<>(Name.VIP_MEMBERSHIP_ONBOARDING, ScreenPermissions.Companion.getSecureEliteMembership());
    }

    public static Screen<Void> vipHowItWorks() {
        return new Screen<>(Name.VIP_HOW_IT_WORKS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Boolean> accountSettings(Boolean isAuthenticated) {
        // Takes a boxed Boolean, so null is accepted and stored. Objects.equals then treats
        // accountSettings(null) as equal only to another ACCOUNT_SETTINGS screen with null data.
        return new Screen<>(Name.ACCOUNT_SETTINGS, isAuthenticated, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<Void> previous() {
        // Carries no data, so every previous() result equals every other, and callers can test for
        // it with equals as well as by name.
        return new Screen<>(Name.PREVIOUS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Boolean> landing(Boolean isPostRegister) {
        // Boxed like accountSettings, so null, true and false give three mutually unequal LANDING
        // screens.
        return new Screen<>(Name.LANDING, isPostRegister, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> accountProfile() {
        return new Screen<>(Name.ACCOUNT_PROFILE, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> accountRequestPasswordUpdate() {
        return new Screen<>(Name.ACCOUNT_REQUEST_PASSWORD_UPDATE, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> accountRequestEmailUpdate() {
        return new Screen<>(Name.ACCOUNT_REQUEST_EMAIL_UPDATE, ScreenPermissions.Companion.getSecure());
    }


    public static Screen<Void> manageMembership() {
        return new Screen<>(Name.MANAGE_MEMBERSHIP, ScreenPermissions.Companion.getSecureMembership());
    }

    public static Screen<Void> rewardsAndStoreCredit() {
        return new Screen<>(Name.REWARDS_AND_STORE_CREDIT, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> termsAndConditions() {
        return new Screen<>(Name.TERMS_AND_CONDITIONS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> loyaltyTermsAndConditions() {
        return new Screen<>(Name.LOYALTY_TERMS_AND_CONDITIONS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> textTermsAndConditions() {
        return new Screen<>(Name.TEXT_TERMS_AND_CONDITIONS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> privacyPolicy() {
        return new Screen<>(Name.PRIVACY_POLICY, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> notifications() {
        return new Screen<>(Name.NOTIFICATIONS, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> notificationsSettingsEmail() {
        return new Screen<>(Name.NOTIFICATIONS_SETTINGS_EMAIL, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> notificationsSettingsSMS() {
        return new Screen<>(Name.NOTIFICATIONS_SETTINGS_SMS, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> notificationsSettingsMarketingSMS() {
        return new Screen<>(Name.NOTIFICATIONS_SETTINGS_MARKETING_SMS, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> notificationsReplyToMarketingSMSOptin() {
        return new Screen<>(Name.NOTIFICATIONS_REPLY_TO_MARKETING_SMS_OPTIN, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<String> messageDetails(String messageId) {
        // A single message needs the private list, while the messages overview factory further
        // down uses the public one.
        return new Screen<>(Name.MESSAGE_DETAILS, messageId, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<OrderTrackingHistory> orderTrackingHistory(OrderTrackingHistory trackingHistory) {
        return new Screen<>(Name.ORDER_TRACKING_HISTORY, trackingHistory, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<EliteReturnsAndExchangesInfo> eliteReturnsAndExchangesFAQ(EliteReturnsAndExchangesInfo info) {
        return new Screen<>(Name.ELITE_RETURNS_AND_EXCHANGES_FAQ, info, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<String> feedback(String appStore) {
        // The appStore string is the payload, so feedback screens built with different values are
        // not equal.
        return new Screen<>(Name.FEEDBACK, appStore, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<String> contextualFeedback() {
        // Declared as Screen<String> but built through the payload-less constructor, so data here
        // is always null.
        return new Screen<>(Name.CONTEXTUAL_FEEDBACK, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> help() {
        return new Screen<>(Name.HELP, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> publicWishlist() {
        return new Screen<>(Name.WISHLIST_PUBLIC, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<String> sharedWishlist(String customerToken) {
        // The customer token rides as public data. privateWishlist, by contrast, uses the private
        // list and carries nothing.
        return new Screen<>(Name.WISHLIST_SHARED, customerToken, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> privateWishlist() {
        return new Screen<>(Name.WISHLIST_PRIVATE, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<Void> orders() {
        return new Screen<>(Name.ORDER_HISTORY, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> messages() {
        return new Screen<>(Name.MESSAGES, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> cart() {
        return new Screen<>(Name.CART, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> checkout() {
        // Checkout requires the secure list even though cart() just above is public.
        return new Screen<>(Name.CHECKOUT, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<AccountResetPasswordInfo> accountConfirmPasswordUpdate(AccountResetPasswordInfo accountResetPasswordInfo) {
        // The confirm screens for password and email updates use the public list, while the
        // matching request screens above use the secure list.
        return new Screen<>(Name.ACCOUNT_CONFIRM_PASSWORD_UPDATE, accountResetPasswordInfo, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<String> accountConfirmEmailUpdate(String code) {
        return new Screen<>(Name.ACCOUNT_CONFIRM_EMAIL_UPDATE, code, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> survey() {
        return new Screen<>(Name.SURVEY, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<String> externalLink(String link) {
        return new Screen<>(Name.EXTERNAL_LINK, link, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<ShareInfo> share(ShareInfo shareInfo) {
        return new Screen<>(Name.SHARE, shareInfo, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<List<String>> productSustainabilityInfo(List<String> sustainabilityAttributes) {
        // The list is stored as given. Equality goes through List.equals, so two screens match
        // when their attributes are equal and in the same order.
        return new Screen<>(Name.PRODUCT_SUSTAINABILITY_INFO, sustainabilityAttributes, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Product> productReviews(Product product) {
        return new Screen<>(Name.PRODUCT_REVIEWS, product, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<ProductStock> productNotifyStock(ProductStock productStock) {
        return new Screen<>(Name.PRODUCT_NOTIFY_STOCK, productStock, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> showroom() {
        return new Screen<>(Name.SHOWROOM, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<CartOfferGroup> cartOfferUpsell(CartOfferGroup cartPromotionGroup) {
        return new Screen<>(Name.CART_OFFER_UPSELL, cartPromotionGroup, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<CrossSellBundleCollection> checkoutCrossSell(CrossSellBundleCollection crossSellBundleCollection) {
        return new Screen<>(Name.CHECKOUT_CROSS_SELL, crossSellBundleCollection, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<SimilarProductsRetriever> similarProducts(SimilarProductsRetriever similarProductsRetriever) {
        // The payload is a retriever object rather than a product list, so equality between two of
        // these screens is whatever SimilarProductsRetriever.equals decides.
        return new Screen<>(Name.SIMILAR_PRODUCTS, similarProductsRetriever, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<WebPage> info(WebPage webPage) {
        return new Screen<>(Name.INFO, webPage, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<GalleryInfo> productGallery(GalleryInfo galleryInfo) {
        return new Screen<>(Name.PRODUCT_GALLERY, galleryInfo, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<String> document(String documentId) {
        return new Screen<>(Name.DOCUMENT, documentId, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<AddToCartConfirmation> productAddToCartConfirmation(AddToCartConfirmation addToCartConfirmation) {
        return new Screen<>(Name.PRODUCT_ADD_TO_CART_CONFIRMATION, addToCartConfirmation, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> accountSupport() {
        return new Screen<>(Name.ACCOUNT_SUPPORT, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> accountSupportEmail() {
        return new Screen<>(Name.ACCOUNT_SUPPORT_EMAIL, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> accountSupportPhone() {
        return new Screen<>(Name.ACCOUNT_SUPPORT_PHONE, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> appNotifications() {
        return new Screen<>(Name.NOTIFICATIONS_APP_SETTINGS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> notificationsPushOptin() {
        return new Screen<>(Name.NOTIFICATIONS_PUSH_OPTIN, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> notificationsSMSOptin() {
        return new Screen<>(Name.NOTIFICATIONS_SMS_OPTIN, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<Void> search() {
        return new Screen<>(Name.SEARCH, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<ProductCollection> productCollection(ProductCollection collection) {
        return new Screen<>(Name.PRODUCT_COLLECTION, collection, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> shippingAndReturns() {
        return new Screen<>(Name.SHIPPING_AND_RETURNS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Product> productDescription(Product product) {
        return new Screen<>(Name.PRODUCT_DESCRIPTION, product, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<ProductCollection> creators(ProductCollection creatorsCollection) {
        return new Screen<>(Name.CREATORS, creatorsCollection, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> klarnaFAQ() {
        return new Screen<>(Name.KLARNA_FAQ, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> vipLearnMore() {
        return new Screen<>(Name.VIP_LEARN_MORE, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> categories() {
        return new Screen<>(Name.CATEGORIES, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> offers() {
        return new Screen<>(Name.OFFERS, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> loyaltyDashboard() {
        // Dashboard, points, missions and the per-mission screens use the secure loyalty list.
        // loyaltyOnboarding uses the public loyalty list, while loyaltyMissionsOnboarding and
        // loyaltyCCPA use the plain public list.
        return new Screen<>(Name.LOYALTY_DASHBOARD, ScreenPermissions.Companion.getSecureLoyaltyProgram());
    }

    public static Screen<Void> loyaltyPoints() {
        return new Screen<>(Name.LOYALTY_POINTS, ScreenPermissions.Companion.getSecureLoyaltyProgram());
    }

    public static Screen<Void> loyaltyOnboarding() {
        return new Screen<>(Name.LOYALTY_ONBOARDING, ScreenPermissions.Companion.getPublicLoyaltyProgram());
    }

    public static Screen<Void> loyaltyMissions() {
        return new Screen<>(Name.LOYALTY_MISSIONS, ScreenPermissions.Companion.getSecureLoyaltyProgram());
    }

    public static Screen<Void> loyaltyMissionsOnboarding() {
        return new Screen<>(Name.LOYALTY_MISSIONS_ONBOARDING, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<LoyaltyMission> loyaltyMissionOnboarding(LoyaltyMission loyaltyMission) {
        // The same LoyaltyMission yields unequal onboarding and completion screens because only
        // name differs between them.
        return new Screen<>(Name.LOYALTY_MISSION_ONBOARDING, loyaltyMission, ScreenPermissions.Companion.getSecureLoyaltyProgram());
    }

    public static Screen<LoyaltyMission> loyaltyMissionCompletion(LoyaltyMission loyaltyMission) {
        return new Screen<>(Name.LOYALTY_MISSION_COMPLETION, loyaltyMission, ScreenPermissions.Companion.getSecureLoyaltyProgram());
    }

    public static Screen<Void> loyaltyCCPA() {
        return new Screen<>(Name.LOYALTY_CCPA, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<ExtraInfo> extraInfo(ExtraInfo extraInfo) {
        return new Screen<>(Name.EXTRA_INFO, extraInfo, ScreenPermissions.Companion.getPublic());
    }


    public static Screen<Void> accountManageData() {
        return new Screen<>(Name.ACCOUNT_MANAGE_DATA, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Void> accountDelete() {
        return new Screen<>(Name.ACCOUNT_DELETE, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Screen> accountValidation(Screen screenPostValidation) {
        // Wraps another screen as the payload, typed as raw Screen so any payload type fits.
        // Equality and hashing then recurse into the nested screen's name and data, and toString
        // prints it inline. accountValidation(accountValidation(s)) is accepted and adds one level
        // of recursion per wrapper.
        return new Screen<>(Name.ACCOUNT_VALIDATION, screenPostValidation, ScreenPermissions.Companion.getPrivate());
    }

    public static Screen<ReviewInsightsScreenData> reviewInsights(ReviewInsightsScreenData data) {
        return new Screen<>(Name.REVIEW_INSIGHTS, data, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Void> priorityCareFAQ() {
        return new Screen<>(Name.PRIORITY_CARE_FAQ, ScreenPermissions.Companion.getPublic());
    }

    public static Screen<Placement> buyAgain(Placement buyAgainPlacement) {
        // buyAgain and accountBirthday both take a Placement under the secure list. A screen of
        // one kind never equals one of the other, because their names differ.
        return new Screen<>(Name.BUY_IT_AGAIN, buyAgainPlacement, ScreenPermissions.Companion.getSecure());
    }

    public static Screen<Placement> accountBirthday(Placement birthdayPlacement) {
        return new Screen<>(Name.ACCOUNT_BIRTHDAY, birthdayPlacement, ScreenPermissions.Companion.getSecure());
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips comparing data when both references are the same object.
        if (this == o)
            return true;

        // Uses getClass rather than instanceof. Because of erasure, a Screen<String> and a
        // Screen<Void> pass this check and are compared on values alone.
        if (o == null || getClass() != o.getClass())
            return false;

        Screen<?> screen = (Screen<?>) o;
        // Enum constants are singletons, so == suffices for name. Objects.equals handles null data
        // on either side; for example, two shop() screens compare null with null and are equal.
        // permissions is not compared.
        return name == screen.name && Objects.equals(data, screen.data);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal screens share a hash.
        // Objects.hash accepts a null data value.
        return Objects.hash(name, data);
    }

    @Override
    public String toString() {
        // permissions appear here even though equals ignores them. A nested screen from
        // accountValidation is printed through its own toString.
        return "Screen{name=" + name + ", data=" + data + ", permissions=" + permissions + "}";
    }

    /**
     * Screen identifiers. Some constants, such as AUTHORIZATION and CONTEXTUAL_FEEDBACK_ONBOARDING,
     * have no factory in this class, so a Screen with those names cannot be built here.
     */
    public enum Name {
        INVALID,
        SHOP,
        CATEGORY,
        CATEGORY_HIERARCHY,
        CATEGORIES,
        ORDER,
        ORDER_UPDATE,
        REORDER,
        ORDER_RETURN_DETAILS,
        ORDER_TRACKING_HISTORY,
        PRODUCT,
        PRODUCT_GALLERY,
        PRODUCT_NOTIFY_STOCK,
        PRODUCT_REVIEWS,
        PRODUCT_QUICK_VIEW,
        PRODUCT_ADD_TO_CART_CONFIRMATION,
        PRODUCT_SUSTAINABILITY_INFO,
        // Elite membership screens
        ELITE_MEMBERSHIP_ONBOARDING,
        ELITE_BOX,
        ELITE_STYLE_PROFILE,
        ELITE_LIST,
        ELITE_QUIZ,
        ELITE_STAR_PRODUCTS,
        ELITE_CHECKOUT,
        ELITE_ORDER_HISTORY,
        ELITE_ORDER_REVIEW,
        ELITE_ORDER_CONFIRMATION,
        ELITE_ORDER_PAYMENT_ERROR,
        ELITE_RETURNS_AND_EXCHANGES_FAQ,
        VIP_MEMBERSHIP_ONBOARDING,
        VIP_HOW_IT_WORKS,
        VIP_LEARN_MORE,
        SHOWROOM,
        MEMBERSHIP_UNSUBSCRIPTION,
        // Account
        ACCOUNT_PROFILE,
        ACCOUNT_REQUEST_PASSWORD_UPDATE,
        ACCOUNT_CONFIRM_PASSWORD_UPDATE,
        ACCOUNT_REQUEST_EMAIL_UPDATE,
        ACCOUNT_CONFIRM_EMAIL_UPDATE,
        ACCOUNT_SUPPORT,
        ACCOUNT_SUPPORT_EMAIL,
        ACCOUNT_SUPPORT_PHONE,
        ACCOUNT_MANAGE_DATA,
        ACCOUNT_DELETE,
        /**
         * The only name whose factory takes another Screen as its data.
         */
        ACCOUNT_VALIDATION,
        ACCOUNT_BIRTHDAY,

        MANAGE_MEMBERSHIP,
        REWARDS_AND_STORE_CREDIT,
        TEXT_TERMS_AND_CONDITIONS,
        TERMS_AND_CONDITIONS,
        LOYALTY_TERMS_AND_CONDITIONS,
        PRIVACY_POLICY,
        // Account's Payments
        PAYMENT_ADD,
        PAYMENT_LIST,
        NOTIFICATIONS,
        NOTIFICATIONS_PUSH_OPTIN,
        NOTIFICATIONS_SMS_OPTIN,
        NOTIFICATIONS_REPLY_TO_MARKETING_SMS_OPTIN,
        NOTIFICATIONS_SETTINGS_EMAIL,
        NOTIFICATIONS_SETTINGS_SMS,
        NOTIFICATIONS_SETTINGS_MARKETING_SMS,
        NOTIFICATIONS_APP_SETTINGS,
        ADDRESS_ADD,
        ADDRESS_EDIT,
        ADDRESS_LIST,
        MEMBERSHIP_SETTINGS,
        EDIT_SIZES,
        SIZE_GUIDE,
        BRA_FIT_GUIDE,
        ACCOUNT_SETTINGS,
        LINK,
        EXTERNAL_LINK,
        PREVIOUS, // Back
        LANDING,
        MESSAGE_DETAILS,
        FEEDBACK,
        CONTEXTUAL_FEEDBACK,
        CONTEXTUAL_FEEDBACK_ONBOARDING,
        HELP,
        // Wishlist
        WISHLIST_PUBLIC,
        WISHLIST_PRIVATE,
        WISHLIST_SHARED,

        ORDER_HISTORY,
        MESSAGES,
        CART,
        CART_OFFER_UPSELL,
        CHECKOUT_CROSS_SELL,
        SIMILAR_PRODUCTS,
        CHECKOUT,
        CHECKOUT_ADDRESS_CONFIRMATION,
        AUTHORIZATION,
        SEARCH,
        SURVEY,
        SHARE,
        DEBUG_SETTINGS,
        INFO,
        DOCUMENT,
        SHIPPING_AND_RETURNS,
        PRODUCT_DESCRIPTION,
        PRODUCT_COLLECTION,
        CREATORS,
        KLARNA_FAQ,

        OFFERS,
        // Loyalty
        LOYALTY_DASHBOARD,
        LOYALTY_POINTS,
        LOYALTY_ONBOARDING,
        LOYALTY_MISSIONS,
        LOYALTY_MISSIONS_ONBOARDING,
        LOYALTY_MISSION_ONBOARDING,
        LOYALTY_MISSION_COMPLETION,
        EXTRA_INFO,

        // Reviews
        REVIEW_INSIGHTS,

        // CCPA
        LOYALTY_CCPA,

        PRIORITY_CARE_FAQ,

        /**
         * Built by the factory buyAgain, whose name differs from this constant's.
         */
        BUY_IT_AGAIN
    }
}
