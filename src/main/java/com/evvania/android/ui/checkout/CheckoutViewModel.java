/*
 * Runs the checkout screen of the Android app: it loads the customer's addresses, payment methods
 * and shipping methods, lets the user change them, and places the order by card, Klarna or Google
 * Pay. Every network result is merged into one CheckoutSummary held in checkoutSummaryLiveData
 * through CheckoutLiveDataDispatcher. MediatorLiveData sections derive from that summary and
 * re-emit whenever it changes, and loadingStateLiveData is recomputed from all five sections. A
 * change marks its section or the order totals as loading while keeping the previous data, then
 * starts a repository request whose callback updates the summary or, on error, re-sets the same
 * summary so the sections leave the loading state. The view model's init must run before any other
 * method, because the managers and the cart it stores are used everywhere else. One-shot
 * SingleLiveEvent fields carry section expansion, navigation, errors and payment prompts to the
 * UI.
 */
package com.evvania.android.ui.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.evvania.android.analytics.AnalyticsTracker;
import com.evvania.android.analytics.firebase.FirebaseEvent;
import com.evvania.android.analytics.firebase.PerformanceTrace;
import com.evvania.android.api.NetworkResource;
import com.evvania.android.api.Status;
import com.evvania.android.data.DataResource;
import com.evvania.android.data.cart.Cart;
import com.evvania.android.data.cart.CartItemWrapper;
import com.evvania.android.data.cart.CartOrder;
import com.evvania.android.data.cart.PantyRecommendation;
import com.evvania.android.data.cart.RecommendationsAPIResponse;
import com.evvania.android.data.cart.ShippingInfoRequestBody;
import com.evvania.android.data.catalog.product.Product;
import com.evvania.android.data.catalog.product.ProductFactory;
import com.evvania.android.data.checkout.Address;
import com.evvania.android.data.checkout.AddressConfirmation;
import com.evvania.android.data.checkout.Country;
import com.evvania.android.data.checkout.KlarnaConfirmParams;
import com.evvania.android.data.checkout.PaymentIntent;
import com.evvania.android.data.checkout.PaymentMethod;
import com.evvania.android.data.checkout.PaymentMethodType;
import com.evvania.android.data.checkout.ShippingMethod;
import com.evvania.android.data.crosssell.BundleType;
import com.evvania.android.data.crosssell.CrossSellBundleCollection;
import com.evvania.android.data.experiment.Experiment;
import com.evvania.android.data.info.ExtraInfo;
import com.evvania.android.data.logger.LogInfo;
import com.evvania.android.data.order.OrderPending;
import com.evvania.android.deeplink.Screen;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.AppReviewManager;
import com.evvania.android.managers.cart.CartValidator;
import com.evvania.android.managers.crosssell.CrossSellManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.managers.experiment.ExperimentManager;
import com.evvania.android.managers.logger.Logger;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.ui.cart.widget.OrderTotalsSummaryUIState;
import com.evvania.android.ui.checkout.address.AddressConfirmationUIState;
import com.evvania.android.ui.checkout.order.DisplayableOrderPlacedInfo;
import com.evvania.android.ui.checkout.order.DisplayableOrderTotalsInfo;
import com.evvania.android.ui.checkout.payment.DisplayablePaymentInfo;
import com.evvania.android.ui.checkout.payment.StoreCreditInfo;
import com.evvania.android.ui.checkout.shipping.DisplayableShippingInfo;
import com.evvania.android.ui.checkout.summary.CheckoutError;
import com.evvania.android.ui.checkout.summary.CheckoutLiveDataDispatcher;
import com.evvania.android.ui.checkout.summary.CheckoutStep;
import com.evvania.android.ui.checkout.summary.CheckoutSummary;
import com.evvania.android.ui.checkout.summary.CheckoutSummaryReview;
import com.evvania.android.ui.checkout.summary.CheckoutUserActionsInterface;
import com.evvania.android.ui.loyalty.cart.widget.LoyaltyCartUIState;
import com.evvania.android.util.PriceFormatUtils;
import com.evvania.android.util.ResourceUtils;
import com.evvania.android.util.SingleLiveEvent;
import com.evvania.android.util.address.AddressUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.stripe.android.model.ConfirmPaymentIntentParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CheckoutUserActionsInterface, so the checkout widgets call back into it for shipping
 * method, payment type, priority care, store credit and legal-link taps.
 */
public class CheckoutViewModel extends ViewModel implements CheckoutUserActionsInterface {

    /**
     * Set in init and read from almost every method afterwards, including for the pending order,
     * the cart reset, eligibility flags and store credit.
     */
    private CustomerManager customerManager;
    private AnalyticsTracker analyticsTracker;
    private RepositoryFactory repositoryFactory;
    private ExperimentManager experimentManager;
    private CrossSellManager crossSellManager;

    /**
     * Working copy of the cart: taken from customerManager in init and replaced only when a cart
     * request succeeds in onCartCallback, so it still holds the order's items after
     * savePendingOrder clears the manager's cart.
     */
    private Cart cart;
    /**
     * Filled asynchronously by loadPostPurchaseRecommendations and only published after an order
     * succeeds. Until the request finishes, or if it fails, it stays empty and no recommendations
     * are offered.
     */
    private List<PantyRecommendation> recommendations = new ArrayList<>();

    /**
     * Single source of truth that feeds every section mediator and every mapped field below. Those
     * fields must stay declared after it, because Java runs field initializers in order and the
     * map calls need this object to exist.
     */
    private MutableLiveData<CheckoutSummary> checkoutSummaryLiveData = new MutableLiveData<>();

    private MutableLiveData<List<PantyRecommendation>> recommendationsLiveData = new MutableLiveData<>();

    /**
     * Read by the UI through getCheckoutErrorLiveData, and fed through dispatchTransientError,
     * dispatchPopupError and the silentType errors raised when placing or updating an order fails.
     */
    private MutableLiveData<CheckoutError> checkoutErrorLiveEvent = new MutableLiveData<>();
    /**
     * Maps a null summary to an empty string, so the label stays blank until the first summary is
     * dispatched.
     */
    private LiveData<String> orderTotalLabel = Transformations.map(checkoutSummaryLiveData, input -> input != null ? PriceFormatUtils.getPriceWithCurrency(input.getOrderTotal()) : "");
    /**
     * Transformations.map is lazy, so this runs, and the performance trace can stop, only while
     * something observes storeCreditInfo. The trace stops when the summary reports it can stop,
     * for example once the loaded content is in.
     */
    private LiveData<StoreCreditInfo> storeCreditInfo = Transformations.map(checkoutSummaryLiveData, input -> {
        if (input.canStopPerformanceTrace()) {
            stopPerformanceTrace();
        }
        return StoreCreditInfo.fromCheckout(input);
    });

    /**
     * Maps a null summary to an empty list, so the order summary list never receives null.
     */
    private LiveData<List<CartItemWrapper>> orderSummaryLiveData = Transformations.map(checkoutSummaryLiveData, input -> input != null ? input.getCartItems() : new ArrayList<>());
    /**
     * Each of the next five mediators wraps one slice of the summary in a DataResource. Its
     * loading flag is set by the method that starts a request and cleared when the summary is
     * re-emitted.
     */
    private MediatorLiveData<DataResource<Address>> shippingAddressSectionLiveData = new MediatorLiveData<>();
    private MediatorLiveData<DataResource<Address>> billingAddressSectionLiveData = new MediatorLiveData<>();
    private MediatorLiveData<DataResource<DisplayablePaymentInfo>> paymentSectionLiveData = new MediatorLiveData<>();
    private MediatorLiveData<DataResource<DisplayableShippingInfo>> shippingSectionLiveData = new MediatorLiveData<>();
    private MediatorLiveData<DataResource<DisplayableOrderTotalsInfo>> orderTotalsLiveData = new MediatorLiveData<>();
    /**
     * Recomputed by isAnySectionLoading whenever any section emits, and also set directly around
     * the Klarna payment intent request.
     */
    private MediatorLiveData<Boolean> loadingStateLiveData = new MediatorLiveData<>();
    /**
     * A non-null value of any kind, whether loading, data or error, makes orderHasBeenPlaced
     * return true. Its data also feeds updateOrderWithItems.
     */
    private SingleLiveEvent<DataResource<DisplayableOrderPlacedInfo>> orderPlacedLiveData = new SingleLiveEvent<>();


    /**
     * Carries which checkout section should expand. -1 collapses the open one, 5 asks for a new
     * payment method, 6 asks to update an invalid one, 4 lists methods to choose from, and 7 and 8
     * are set while an order is placed or updated. saveCreditCardInfo and dismissCheckout read the
     * last value back.
     */
    private SingleLiveEvent<Integer> expandSectionLiveEvent = new SingleLiveEvent<>();

    /**
     * Tells the UI how to close. 1 leaves the whole checkout after an order; 0 goes back from the
     * checkout's main screen.
     */
    private SingleLiveEvent<Integer> dismissCheckoutTypeLiveEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Screen> nextScreen = new SingleLiveEvent<>();

    /**
     * Defaults to false when no summary is available yet.
     */
    private LiveData<Boolean> displayPaymentDisclaimer = Transformations.map(checkoutSummaryLiveData, input -> input != null ? input.getDisplayPaymentDisclaimer() : false);
    /**
     * Holds the payment intent generated in initKlarnaPlaceOrder until placeOrderWithKlarna reads
     * its id.
     */
    private SingleLiveEvent<PaymentIntent> klarnaPaymentIntent = new SingleLiveEvent<>();
    private SingleLiveEvent<Integer> displayGooglePayCheckoutWithAmountInCents = new SingleLiveEvent<>();
    private SingleLiveEvent<ConfirmPaymentIntentParams> klarnaConfirmPaymentParams = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> displayPhoneNumberPicker = new SingleLiveEvent<>();
    private SingleLiveEvent<String> phoneNumber = new SingleLiveEvent<>();

    private SingleLiveEvent<Boolean> addressFormValidationInProgress = new SingleLiveEvent<>();
    private SingleLiveEvent<AddressConfirmationUIState> addressConfirmationUIState = new SingleLiveEvent<>();

    private SingleLiveEvent<CheckoutSummaryReview> displayCheckoutSummaryReview = new SingleLiveEvent<>();

    private SingleLiveEvent<CrossSellBundleCollection> crossSellCollection = new SingleLiveEvent<>();

    /**
     * INITIALIZATION
     */
    public void init(CustomerManager customerManager, RepositoryFactory repositoryFactory, AnalyticsTracker analyticsTracker, ExperimentManager experimentManager, CrossSellManager crossSellManager) {
        // Stores the collaborators before setup, because setup and every later call use them.
        // loadCheckoutSummary comes last so that the section mediators already exist when the
        // loading values are set.
        this.cart = customerManager.getCart();
        this.customerManager = customerManager;
        this.repositoryFactory = repositoryFactory;
        this.analyticsTracker = analyticsTracker;
        this.experimentManager = experimentManager;
        this.crossSellManager = crossSellManager;

        setup();
        loadCheckoutSummary();
    }

    private void setup() {
        // Seeds the summary from the local cart before the sections are wired, so each mediator
        // receives a full summary as soon as the UI starts observing.
        CheckoutLiveDataDispatcher.updateFromCart(checkoutSummaryLiveData, cart, customerManager.getStoreCredit());

        setupShippingAddressSection();
        setupBillingAddressSection();
        setupPaymentSection();
        setupShippingSection();
        setupOrderTotalsSection();
        setupLoadingStateLiveData();

        // Records the review-order checkout step once, with the items the cart held at init.
        analyticsTracker.trackCheckoutStep(CheckoutStep.reviewOrder(cart.getItems()));

        // Both recommendation loads start here without waiting. The post-purchase list is only
        // stored, while the cross-sell collection is emitted as soon as it arrives.
        loadPostPurchaseRecommendations();
        loadCrossSellRecommendations();

        startPerformanceTrace();
    }

    public void loadCheckoutSummary() {
        // The three loads run in parallel. Each sets its own section to loading and clears it
        // independently when its callback updates the summary.
        loadAddresses();
        loadPaymentMethods();
        loadShippingMethods();
    }

    private void loadAddresses() {
        shippingAddressSectionLiveData.setValue(DataResource.loading());
        billingAddressSectionLiveData.setValue(DataResource.loading());
        // A null list in the result is treated as empty, so a failed load still publishes an
        // address list and clears the address sections' loading state.
        repositoryFactory.getCustomerRepository().getAddressList(resource -> {
            List<Address> addressList = resource.data == null ? new ArrayList<>() : resource.data;

            checkIfCartHasAddress(addressList);

            CheckoutLiveDataDispatcher.updateFromAddresses(checkoutSummaryLiveData, addressList);
        });
    }

    private void checkIfCartHasAddress(List<Address> addresses) {
        // Does nothing when there is no default shipping address. Otherwise the cart is patched
        // only when CartValidator says it needs an address, which sends the update through
        // saveAddressToCart and onCartCallback.
        Address defaultShippingAddress = AddressUtils.INSTANCE.defaultShippingAddress(addresses);
        if (defaultShippingAddress == null) return;

        if (CartValidator.Companion.cartRequiresAddressPatching(cart)) {
            saveAddressToCart(defaultShippingAddress);
        }
    }

    private void loadPaymentMethods() {
        paymentSectionLiveData.setValue(DataResource.loading());
        repositoryFactory.getCheckoutRepository().getPaymentMethods(this::onPaymentCallback);
    }

    private void loadCrossSellRecommendations() {
        // Skipped entirely when the experiment is inactive, which leaves crossSellCollection empty
        // and makes tapOnCrossSellBanner a no-op.
        if (!experimentManager.isActive(Experiment.CheckoutCrossSell.INSTANCE)) return;

        // Variant "b" picks the BEAUTY bundle; any other variant string, including null, picks
        // PANTIES.
        final BundleType bundleType = "b".equals(experimentManager.variant(Experiment.CheckoutCrossSell.INSTANCE)) ? BundleType.BEAUTY : BundleType.PANTIES;

        crossSellManager.loadRecommendations(bundleType, collection -> {
            if (collection != null) {
                crossSellCollection.setValue(collection);
            }
        });
    }

    private void loadPostPurchaseRecommendations() {
        repositoryFactory.getCartRepository().getPostPurchaseRecommendations(resource -> {
            // Replaces the stored list only on a successful response with data, so any other
            // result keeps the current list, which starts empty.
            if (resource.status == Status.SUCCESS && resource.data != null) {
                recommendations = resource.data.buildRecommendedItems();
            }
        });
    }

    private void setupShippingAddressSection() {
        // MediatorLiveData.addSource throws if the same source is added again with a different
        // observer. Removing it first lets each setup method run more than once, and the same
        // pattern repeats in the section methods below.
        shippingAddressSectionLiveData.removeSource(checkoutSummaryLiveData);
        shippingAddressSectionLiveData.addSource(checkoutSummaryLiveData, input -> shippingAddressSectionLiveData.setValue(DataResource.withData(input.getDefaultShippingAddress())));
    }

    private void setupBillingAddressSection() {
        billingAddressSectionLiveData.removeSource(checkoutSummaryLiveData);
        billingAddressSectionLiveData.addSource(checkoutSummaryLiveData, input -> billingAddressSectionLiveData.setValue(DataResource.withData(input.getDefaultBillingAddress())));
    }

    private void setupPaymentSection() {
        paymentSectionLiveData.removeSource(checkoutSummaryLiveData);
        // Rebuilds the payment info from the current cart field and Google Pay eligibility each
        // time the summary changes, not just the summary's own payment fields.
        paymentSectionLiveData.addSource(checkoutSummaryLiveData, input -> paymentSectionLiveData.setValue(DataResource.withData(new DisplayablePaymentInfo(
            cart, canDisplayGooglePay(), input.getDefaultPaymentMethod(), input.getDefaultPaymentMethodType()
        ))));
    }

    private void setupShippingSection() {
        shippingSectionLiveData.removeSource(checkoutSummaryLiveData);
        shippingSectionLiveData.addSource(checkoutSummaryLiveData, input -> shippingSectionLiveData.setValue(DataResource.withData(new DisplayableShippingInfo(
            input.getDefaultShippingMethod(), input.getShippingMethods(), input.getPriorityCare()
        ))));
    }

    private void setupOrderTotalsSection() {
        orderTotalsLiveData.removeSource(checkoutSummaryLiveData);
        // Prospect status is read from customerManager at each emission, while the disclaimer,
        // item count, totals and loyalty data come from the summary.
        orderTotalsLiveData.addSource(checkoutSummaryLiveData, input -> orderTotalsLiveData.setValue(DataResource.withData(new DisplayableOrderTotalsInfo(
            customerManager.isProspect(),
            input.extraChargeDisclaimer(),
            OrderTotalsSummaryUIState.Companion.from(input.getNumberOfCartItems(), input.getCartTotalList()),
            new LoyaltyCartUIState(input.getLoyaltyOrder())
        ))));
    }

    private void setupLoadingStateLiveData() {
        // Loading state tracks all five sections. Any emission from any section recomputes the
        // flag from scratch instead of using the value that came in.
        loadingStateLiveData.removeSource(shippingAddressSectionLiveData);
        loadingStateLiveData.removeSource(billingAddressSectionLiveData);
        loadingStateLiveData.removeSource(paymentSectionLiveData);
        loadingStateLiveData.removeSource(shippingSectionLiveData);
        loadingStateLiveData.removeSource(orderTotalsLiveData);

        loadingStateLiveData.addSource(shippingAddressSectionLiveData, input -> loadingStateLiveData.setValue(isAnySectionLoading()));
        loadingStateLiveData.addSource(billingAddressSectionLiveData, input -> loadingStateLiveData.setValue(isAnySectionLoading()));
        loadingStateLiveData.addSource(paymentSectionLiveData, input -> loadingStateLiveData.setValue(isAnySectionLoading()));
        loadingStateLiveData.addSource(shippingSectionLiveData, input -> loadingStateLiveData.setValue(isAnySectionLoading()));
        loadingStateLiveData.addSource(orderTotalsLiveData, input -> loadingStateLiveData.setValue(isAnySectionLoading()));
    }

    private boolean isAnySectionLoading() {
        // Reads every section's current value, so each of the five needs a value before any one of
        // them emits here. Returns true while even one is loading, for example when payment
        // methods have arrived but shipping methods have not.
        return shippingAddressSectionLiveData.getValue().isLoading()
                || billingAddressSectionLiveData.getValue().isLoading()
                || paymentSectionLiveData.getValue().isLoading()
                || shippingSectionLiveData.getValue().isLoading()
                || orderTotalsLiveData.getValue().isLoading();
    }

    /**
     * CART
     */
    public void refreshCart() {
        // Keeps the current totals on screen while loading. The cart callback then reloads
        // shipping methods and re-dispatches the cart, which clears this state.
        orderTotalsLiveData.setValue(DataResource.loading(orderTotalsLiveData.getValue().getData()));
        repositoryFactory.getCartRepository().getCart(this::onCartCallback);
    }

    /**
     * ADDRESSES
     */
    public void createAddress(Address address) {
        // The confirmation UI shows loading until the create request returns, and is hidden before
        // the result is handled in onAddressCallback.
        addressConfirmationUIState.setValue(AddressConfirmationUIState.Companion.loading());

        // If this is the first address we create for this customer,
        // we mark it as default billing and shipping
        if (CollectionUtils.isEmpty(checkoutSummaryLiveData.getValue().getAddressList())) {
            address.setAsDefaultShippingAndBilling();
        }

        if (address.default_shipping) {
            // Only the sections the new address will become default for are marked loading, and
            // each keeps its previous address visible meanwhile.
            shippingAddressSectionLiveData.setValue(DataResource.loading(shippingAddressSectionLiveData.getValue().getData()));
        }

        if (address.default_billing) {
            billingAddressSectionLiveData.setValue(DataResource.loading(billingAddressSectionLiveData.getValue().getData()));
        }

        repositoryFactory.getCustomerRepository().createAddress(address, resource -> {
            addressConfirmationUIState.setValue(AddressConfirmationUIState.Companion.gone());
            onAddressCallback(resource);
        });

        // The event is tagged "billing" only for a billing-only address and "shipping" for
        // everything else.
        analyticsTracker.trackEvent(new FirebaseEvent.AccountAddAddress(address.isOnlyBilling() ? "billing" : "shipping"));
    }

    public void validateAddress(Address address) {
        // The flag stays true until the callback, which navigates to the confirmation screen
        // whatever the result. Any status other than SUCCESS is passed on as an unvalidated
        // address.
        addressFormValidationInProgress.setValue(true);

        repositoryFactory.getCustomerRepository().validateAddress(address, (resource) -> {
            addressFormValidationInProgress.setValue(false);

            boolean isValidated = resource.status == Status.SUCCESS;
            nextScreen.setValue(Screen.checkoutAddressConfirmation(new AddressConfirmation(address, isValidated)));
        });
    }

    public void setAddressAsDefaultShipping(Address address) {
        // Collapses the section first, so the tap closes it even when the address cannot become
        // the default.
        expandSectionLiveEvent.setValue(-1);
        // Skipped when the address is already the default shipping address or its country is
        // disabled; see addressCanBeSetAddDefault.
        if (addressCanBeSetAddDefault(address, address.isDefaultShipping())) {
            address.setAsDefaultShipping();
            updateAddress(address);
        }
    }

    public void setAddressAsDefaultBilling(Address address) {
        expandSectionLiveEvent.setValue(-1);
        if (addressCanBeSetAddDefault(address, address.default_billing)) {
            address.setAsDefaultBilling();
            updateAddress(address);
        }
    }

    /**
     * Shows the edited address right away as loading data in each section it is default for.
     * onAddressCallback then replaces it with the server's list.
     */
    public void updateAddress(Address address) {
        if (address.default_shipping) {
            shippingAddressSectionLiveData.setValue(DataResource.loading(address));
        }

        if (address.default_billing) {
            billingAddressSectionLiveData.setValue(DataResource.loading(address));
        }

        repositoryFactory.getCustomerRepository().updateAddress(address, this::onAddressCallback);
        analyticsTracker.trackEvent(new FirebaseEvent.AccountEditAddress(address.isOnlyBilling() ? "billing" : "shipping"));
    }

    private void onAddressCallback(NetworkResource<List<Address>> resource) {
        // Statuses other than SUCCESS and ERROR are ignored.
        switch (resource.status) {
            case SUCCESS:
                expandSectionLiveEvent.setValue(-1);
                // After the addresses are merged, the default shipping address is always written
                // to the cart, which also refreshes totals and shipping methods through
                // onCartCallback.
                CheckoutLiveDataDispatcher.updateFromAddresses(checkoutSummaryLiveData, resource.data);

                Address defaultShippingAddress = AddressUtils.INSTANCE.defaultShippingAddress(resource.data);
                if (defaultShippingAddress != null) {
                    saveAddressToCart(defaultShippingAddress);
                }

                break;
            case ERROR:
                // Notify UI that the address section is not in a loading state anymore
                checkoutSummaryLiveData.setValue(checkoutSummaryLiveData.getValue());
                // Popup errors carry the server message; the code only tells the UI which failure
                // it is.
                dispatchPopupError(104, resource.message);
                break;
        }
    }

    /**
     * PAYMENTS
     */
    public void saveCreditCardInfo(String token) {
        // Returns without doing anything when no summary has been dispatched yet.
        CheckoutSummary checkoutSummary = checkoutSummaryLiveData.getValue();

        if (checkoutSummary == null) return;

        // User taps on "Update payment" in the payment section
        // Meaning that his default payment method is invalid.
        if (expandSectionLiveEvent.getValue() == 6) {
            String defaultPaymentMethodId = checkoutSummary.getDefaultPaymentMethod().getId();
            updatePaymentMethod(defaultPaymentMethodId, token);
        } else {
            repositoryFactory.getCheckoutRepository().savePaymentMethod(token, resource -> {
                setDefaultPaymentMethodType(PaymentMethodType.CreditCard.INSTANCE);
                onPaymentCallback(resource);
                trackCheckoutPaymentStep();
            });
        }

        // The payment section is marked loading with its current data for either path and is
        // cleared when onPaymentCallback re-emits the summary.
        paymentSectionLiveData.setValue(DataResource.loading(paymentSectionLiveData.getValue().getData()));
    }

    private void updatePaymentMethod(String defaultPaymentMethodId, String newToken) {
        // The old id is captured by the caller before the request, so the deletion targets the
        // card that was the default when the update began.
        repositoryFactory.getCheckoutRepository().savePaymentMethod(newToken, resource -> {
            setDefaultPaymentMethodType(PaymentMethodType.CreditCard.INSTANCE);
            onPaymentCallback(resource);

            // We only proceed with the deletion of the old payment method if the
            // new one we added was successful.
            if (resource.status == Status.SUCCESS) {
                deletePaymentMethod(defaultPaymentMethodId);
            }
        });
    }

    private void deletePaymentMethod(String paymentMethodId) {
        // The delete response is a payment method list and goes through the same callback, so the
        // summary and payment section refresh again after the deletion.
        repositoryFactory.getCheckoutRepository().deletePaymentMethod(paymentMethodId, this::onPaymentCallback);
    }

    /**
     * Checks run in order: a card that is already the default only collapses, an expired card only
     * shows a transient error, and every other card becomes the new default.
     */
    public void setDefaultCreditCardInfo(PaymentMethod paymentMethod) {
        // The user might tap on a credit card that is already the "default" one. In that case,
        // we only collapse the section.
        if (paymentMethod.isDefault()) {
            expandSectionLiveEvent.setValue(-1);
            return;
        }

        // If the card is expired, we only show an error
        if (paymentMethod.isExpired()) {
            dispatchTransientError(108);
            return;
        }

        expandSectionLiveEvent.setValue(-1);
        // Shows the chosen card at once as the loading state, before the server confirms the new
        // default.
        paymentSectionLiveData.setValue(DataResource.loading(new DisplayablePaymentInfo(
            cart, canDisplayGooglePay(), paymentMethod, PaymentMethodType.CreditCard.INSTANCE
        )));
        repositoryFactory.getCheckoutRepository().setDefaultPaymentMethod(paymentMethod.getId(), resource -> {
            setDefaultPaymentMethodType(paymentMethod.getType());
            onPaymentCallback(resource);
            trackCheckoutPaymentStep();
        });
    }

    /**
     * Returns early with no summary. Otherwise the type is written into the current summary object
     * in place, so readers of getValue see it immediately, while observers only receive it after
     * the delay.
     */
    @Override
    public void setDefaultPaymentMethodType(PaymentMethodType type) {
        CheckoutSummary checkoutSummary = checkoutSummaryLiveData.getValue();

        if (checkoutSummary == null) return;

        checkoutSummary.setDefaultPaymentMethodType(type);

        // Publish the updated summary after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main looper 200 ms later. It re-sets whatever summary object was
            // captured, even if other updates have happened in between.
            checkoutSummaryLiveData.setValue(checkoutSummary);
            trackCheckoutPaymentStep();
        }, 200);
    }

    private void onPaymentCallback(NetworkResource<List<PaymentMethod>> resource) {
        switch (resource.status) {
            case SUCCESS:
                // On success the open payment section collapses and the returned methods replace
                // those in the summary.
                expandSectionLiveEvent.setValue(-1);
                CheckoutLiveDataDispatcher.updateFromPaymentMethods(checkoutSummaryLiveData, resource.data);
                break;
            case ERROR:
                // Notify UI that the payment section is not in a loading state anymore
                checkoutSummaryLiveData.setValue(checkoutSummaryLiveData.getValue());
                dispatchPopupError(103, resource.message);
                break;
        }
    }

    private void trackCheckoutPaymentStep() {
        CheckoutSummary checkoutSummary = checkoutSummaryLiveData.getValue();

        if (checkoutSummary == null) return;

        // The step records the summary's current payment method type along with the cart's items.
        analyticsTracker.trackCheckoutStep(CheckoutStep.payment(cart.getItems(), checkoutSummary.getPaymentMethodType()));
    }

    /**
     * SHIPPING METHOD
     */
    private void loadShippingMethods() {
        // The section has no value on the first call from init, so previous data is passed on only
        // when it exists.
        DataResource<DisplayableShippingInfo> shippingSection = shippingSectionLiveData.getValue();
        shippingSectionLiveData.setValue(DataResource.loading(shippingSection == null ? null : shippingSection.getData()));

        repositoryFactory.getCheckoutRepository().getShippingMethods(new ShippingInfoRequestBody(customerManager), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A failed load re-emits the summary without any error message, unlike the
                    // address and payment callbacks.
                    CheckoutLiveDataDispatcher.updateFromShippingMethods(checkoutSummaryLiveData, resource.data);
                    break;
                case ERROR:
                    // Notify UI that the shipping section is not in a loading state anymore
                    checkoutSummaryLiveData.setValue(checkoutSummaryLiveData.getValue());
                    break;
            }
        });
    }

    private void saveAddressToCart(Address address) {
        // Marks totals loading because the cart response can change prices or shipping.
        orderTotalsLiveData.setValue(DataResource.loading(orderTotalsLiveData.getValue().getData()));

        repositoryFactory.getCartRepository().saveAddressToCart(address, this::onCartCallback);
    }

    /**
     * On failure the old cart is kept, but shipping methods are still reloaded and the cart is
     * still re-dispatched. Every cart request, successful or not, therefore ends the totals
     * loading state and starts a new shipping request.
     */
    private void onCartCallback(NetworkResource<Cart> resource) {
        if (resource.status == Status.SUCCESS) {
            cart = resource.data;
        }

        loadShippingMethods();
        CheckoutLiveDataDispatcher.updateFromCart(checkoutSummaryLiveData, cart, customerManager.getStoreCredit());
    }

    /**
     * USER ACTIONS
     */
    public void tapShippingAddressSection() {
        // With no addresses saved, the tap sends 1, the same value viewShippingAddressForm sends,
        // and tracks the shipping-address step. Otherwise it sends 0 and tracks nothing.
        if (CollectionUtils.isEmpty(checkoutSummaryLiveData.getValue().getAddressList())) {
            expandSectionLiveEvent.setValue(1);
            analyticsTracker.trackCheckoutStep(CheckoutStep.shippingAddress(cart.getItems()));
        } else {
            expandSectionLiveEvent.setValue(0);
        }
    }

    public void tapBillingAddressSection() {
        // Same split as the shipping address tap: 3 with tracking when the list is empty, 2
        // otherwise.
        if (CollectionUtils.isEmpty(checkoutSummaryLiveData.getValue().getAddressList())) {
            expandSectionLiveEvent.setValue(3);
            analyticsTracker.trackCheckoutStep(CheckoutStep.billingAddress(cart.getItems()));
        } else {
            expandSectionLiveEvent.setValue(2);
        }
    }

    public void viewShippingAddressForm() {
        expandSectionLiveEvent.setValue(1);
        analyticsTracker.trackCheckoutStep(CheckoutStep.shippingAddress(cart.getItems()));
    }

    public void viewBillingAddressForm() {
        expandSectionLiveEvent.setValue(3);
        analyticsTracker.trackCheckoutStep(CheckoutStep.billingAddress(cart.getItems()));
    }

    @Override
    public void viewPaymentSection() {
        // The empty-list check comes first, so 6 can only be sent when at least one method is
        // stored.
        CheckoutSummary checkoutSummary = checkoutSummaryLiveData.getValue();

        // If no payment method added, prompt the user to add one
        if (CollectionUtils.isEmpty(checkoutSummary.getPaymentMethodList())) {
            expandSectionLiveEvent.setValue(5);
        }
        // If PM is stored but it's invalid, prompt the user to update one.
        else if (checkoutSummary.hasDefaultPaymentMethod() && checkoutSummary.defaultPaymentMethodIsInvalid()) {
            expandSectionLiveEvent.setValue(6);
        }
        // Else, display all available payment methods to choose from
        else {
            expandSectionLiveEvent.setValue(4);
        }
    }

    public void viewPaymentForm() {
        expandSectionLiveEvent.setValue(5);
    }

    @Override
    public void setDefaultShippingMethod(ShippingMethod method) {
        // The code is captured once and used for the delayed UI update, the cart request and the
        // tracking call.
        final String shippingMethodCode = method.getCode();

        // Update the selected shipping method in the UI after a short delay,
        // while the save request runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            CheckoutLiveDataDispatcher.updateDefaultShippingMethod(checkoutSummaryLiveData, shippingMethodCode);
        }, 200);

        orderTotalsLiveData.setValue(DataResource.loading(orderTotalsLiveData.getValue().getData()));

        repositoryFactory.getCartRepository().updateShippingMethod(shippingMethodCode, this::onCartCallback);

        // Tracked immediately with the cart items known before the update returns.
        analyticsTracker.trackCheckoutStep(CheckoutStep.shippingMethod(cart.getItems(), shippingMethodCode));
    }

    @Override
    public void togglePriorityCare(boolean value) {
        // Update the priority care toggle in the UI after a short delay,
        // while the save request runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            CheckoutLiveDataDispatcher.updatePriorityCare(checkoutSummaryLiveData, value);
        }, 200);

        // The toggle's new value is sent to the server at once, while the UI shows it 200 ms later
        // through the posted runnable.
        orderTotalsLiveData.setValue(DataResource.loading(orderTotalsLiveData.getValue().getData()));
        repositoryFactory.getCartRepository().enablePriorityCare(value, resource -> {
            onCartCallback(resource);
        });
    }

    @Override
    public void tapOnPriorityCareFAQ() {
        nextScreen.setValue(Screen.priorityCareFAQ());
    }

    @Override
    public void applyStoreCredit() {
        // Applying and removing store credit both go through onCartCallback, so the totals refresh
        // from the returned cart.
        orderTotalsLiveData.setValue(DataResource.loading(orderTotalsLiveData.getValue().getData()));
        repositoryFactory.getCartRepository().applyStoreCredit(resource -> onCartCallback(resource));
    }

    @Override
    public void removeStoreCredit() {
        orderTotalsLiveData.setValue(DataResource.loading(orderTotalsLiveData.getValue().getData()));
        repositoryFactory.getCartRepository().removeStoreCredit(resource -> onCartCallback(resource));
    }

    @Override
    public void sendFeedback() {
        nextScreen.setValue(Screen.contextualFeedback());
    }

    public void tapPaymentDisclaimer() {
        nextScreen.setValue(Screen.termsAndConditions());
    }

    @Override
    public void tapLoyaltyPointsInfo() {
        nextScreen.setValue(Screen.extraInfo(ExtraInfo.Companion.loyaltyEarningPoints()));
        analyticsTracker.trackEvent(new FirebaseEvent.InfoClick("loyalty_estimated_points"));
    }

    public void tapOnCrossSellBanner() {
        // Does nothing until loadCrossSellRecommendations has received a non-null collection.
        CrossSellBundleCollection crossSell = crossSellCollection.getValue();
        if (crossSell == null) return;

        nextScreen.setValue(Screen.checkoutCrossSell(crossSell));
    }

    /**
     * PLACING ORDER
     */
    public void tapOnPlaceOrderButton() {
        // Checks run in order: a missing shipping address is reported first; Klarna then starts
        // its payment intent without checking hasValidInformation; Google Pay opens only if the
        // customer is eligible, and otherwise falls through to the validity check; a valid summary
        // finally opens the review, from which a place-order method is called.
        CheckoutSummary checkoutSummary = checkoutSummaryLiveData.getValue();

        if (!checkoutSummary.hasDefaultShippingAddress()) {
            dispatchTransientError();
        } else if (checkoutSummary.getDefaultPaymentMethodType() == PaymentMethodType.Klarna.INSTANCE) {
            initKlarnaPlaceOrder();
        } else if (checkoutSummary.getDefaultPaymentMethodType() == PaymentMethodType.GooglePay.INSTANCE && canDisplayGooglePay()) {
            // The amount is the local cart's order total turned into cents by PriceFormatUtils.
            displayGooglePayCheckoutWithAmountInCents.setValue(PriceFormatUtils.getPriceInCents(cart.getOrderTotal()));
        } else if (!checkoutSummary.hasValidInformation()) {
            dispatchTransientError();
        } else {
            displayCheckoutSummaryReview.setValue(new CheckoutSummaryReview(
                checkoutSummary.getDefaultShippingAddress(), checkoutSummary.getDefaultPaymentMethodType(), checkoutSummary.storeCreditIsAppliedToOrder(), checkoutSummary.getPriorityCare()
            ));
        }
    }

    public void placeOrderWithCreditCard() {
        // The loading resource makes orderHasBeenPlaced true from here on, even if the request
        // later fails.
        orderPlacedLiveData.setValue(DataResource.loading());

        expandSectionLiveEvent.setValue(7);
        repositoryFactory.getCartRepository().placeOrder(resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // savePendingOrder clears the manager's cart, but the cart field still holds
                    // the items used to build the confirmation info below.
                    String orderId = resource.data.getId();
                    savePendingOrder(orderId);
                    getCustomerDetails();

                    checkIfShouldDisplayPostPurchaseRecommendations(orderId);

                    orderPlacedLiveData.setValue(DataResource.withData(DisplayableOrderPlacedInfo.buildFromCheckoutAndOrderResponse(
                        checkoutSummaryLiveData.getValue(), cart, resource.data, customerManager.isEligibleToAccessLoyaltyContent()
                    )));

                    AppReviewManager.Companion.getInstance().markCustomerAsEligibleToRateTheApp();
                    break;
                case ERROR:
                    // Refresh the cart so that it shows up-to-date content
                    refreshCart();

                    checkoutErrorLiveEvent.setValue(CheckoutError.silentType(105, resource.message));
                    orderPlacedLiveData.setValue(DataResource.error(resource.message));
                    break;
            }
        });
    }

    private void initKlarnaPlaceOrder() {
        // Set directly instead of through the section mediators, so the next section emission
        // recomputes the flag and can override this value.
        loadingStateLiveData.setValue(true);
        repositoryFactory.getCheckoutRepository().generatePaymentIntent(resource -> {
            loadingStateLiveData.setValue(false);

            switch (resource.status) {
                case SUCCESS:
                    // We store the generated payment intent and pair it with the params we'll need
                    // to complete the payment when the UI calls us back in `placeOrderWithKlarna`.
                    klarnaPaymentIntent.setValue(resource.data);
                    // The UI observes these params and confirms the payment itself. It then calls
                    // placeOrderWithKlarna on success or failedPlacingOrderWithKlarna on failure.
                    klarnaConfirmPaymentParams.setValue(KlarnaConfirmParams.Companion.from(resource.data.getClientSecret(), customerManager.getEmail(),
                        checkoutSummaryLiveData.getValue().getDefaultShippingAddress()));
                    break;
                case ERROR:
                    dispatchPopupError(109, "Oops! Your payment with Klarna was not successful. Please try again later or use a credit card instead.");
                    break;
            }
        });
    }

    public void placeOrderWithKlarna() {
        // Without a stored intent, for example when initKlarnaPlaceOrder failed or was never run,
        // the Klarna error popup is shown and no request is sent.
        PaymentIntent generatedPaymentIntent = klarnaPaymentIntent.getValue();
        if (generatedPaymentIntent == null) {
            dispatchPopupError(109, "Oops! Your payment with Klarna was not successful. Please try again later or use a credit card instead.");
            return;
        }

        orderPlacedLiveData.setValue(DataResource.loading());

        expandSectionLiveEvent.setValue(7);
        // Only the intent id is sent; the server places the order against that confirmed intent.
        repositoryFactory.getCartRepository().placeOrderWithKlarna(generatedPaymentIntent.getId(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    String orderId = resource.data.getId();
                    savePendingOrder(orderId);
                    getCustomerDetails();

                    // Recommendations are only shown when the default payment method is valid.
                    if (checkoutSummaryLiveData.getValue() != null && checkoutSummaryLiveData.getValue().defaultPaymentMethodIsValid()) {
                        checkIfShouldDisplayPostPurchaseRecommendations(orderId);
                    }

                    orderPlacedLiveData.setValue(DataResource.withData(DisplayableOrderPlacedInfo.buildFromCheckoutAndOrderResponse(
                        checkoutSummaryLiveData.getValue(), cart, resource.data, customerManager.isEligibleToAccessLoyaltyContent()
                    )));

                    AppReviewManager.Companion.getInstance().markCustomerAsEligibleToRateTheApp();
                    break;
                case ERROR:
                    // Refresh the cart so that it shows up-to-date content
                    refreshCart();

                    checkoutErrorLiveEvent.setValue(CheckoutError.silentType(105, resource.message));
                    orderPlacedLiveData.setValue(DataResource.error(resource.message));
                    break;
            }
        });
    }

    private void savePendingOrder(String orderId) {
        // First-purchase status is read before the cart is cleared and the order is recorded.
        // Likewise the cart snapshot is taken before clearCart, so this order of calls must stay.
        boolean isFirstPurchase = customerManager.doesNotHavePreviousPurchases();
        CheckoutSummary checkoutSummary = checkoutSummaryLiveData.getValue();
        // Falls back to the credit card type's name when no summary exists.
        String defaultPaymentName = checkoutSummary == null ? PaymentMethodType.CreditCard.INSTANCE.getName() : checkoutSummary.getPaymentMethodType();

        customerManager.savePendingOrder(new OrderPending(orderId, isFirstPurchase, defaultPaymentName, customerManager.getCart()));
        customerManager.clearCart();

        // Clears any pending deep link once the order exists.
        AppManager.clearDeeplink();
    }

    public void failedPlacingOrderWithKlarna(String errorMessage) {
        // Logs the message from the payment sheet and shows the same popup used by the other
        // Klarna failure paths.
        Logger.getInstance().log(LogInfo.Companion.klarnaError(errorMessage));
        dispatchPopupError(109, "Oops! Your payment with Klarna was not successful. Please try again later or use a credit card instead.");
    }

    public void placeOrderWithGooglePay(String googlePayToken) {
        orderPlacedLiveData.setValue(DataResource.loading());

        expandSectionLiveEvent.setValue(7);
        repositoryFactory.getCartRepository().placeOrderWithGooglePay(googlePayToken, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    String orderId = resource.data.getId();
                    savePendingOrder(orderId);
                    getCustomerDetails();

                    // Recommendations are shown for paid orders, or for free orders
                    // with a valid default payment method.
                    boolean defaultPaymentMethodIsValid = checkoutSummaryLiveData.getValue() != null && checkoutSummaryLiveData.getValue().defaultPaymentMethodIsValid();

                    // Recommendations are shown for a positive total, or for a zero total only
                    // when the default payment method is valid. For example, a total of 0 with an
                    // expired default card skips them.
                    if (cart.getOrderTotal() > 0 || (cart.getOrderTotal() == 0 && defaultPaymentMethodIsValid)) {
                        checkIfShouldDisplayPostPurchaseRecommendations(orderId);
                    }

                    orderPlacedLiveData.setValue(DataResource.withData(DisplayableOrderPlacedInfo.buildFromCheckoutAndOrderResponse(
                        checkoutSummaryLiveData.getValue(), cart, resource.data, customerManager.isEligibleToAccessLoyaltyContent()
                    )));

                    AppReviewManager.Companion.getInstance().markCustomerAsEligibleToRateTheApp();
                    // Clears the checkout repository cache only on this Google Pay success path.
                    repositoryFactory.getCheckoutRepository().clearCache();
                    break;
                case ERROR:
                    // Refresh the cart so that it shows up-to-date content
                    refreshCart();

                    checkoutErrorLiveEvent.setValue(CheckoutError.silentType(105, resource.message));
                    orderPlacedLiveData.setValue(DataResource.error(resource.message));
                    break;
            }
        });
    }

    @Override
    public void tapKlarnaTermsAndConditions() {
        nextScreen.setValue(Screen.link("https://www.klarna.com/us/legal/"));
    }

    public void failedPlacingOrderWithGooglePay(String errorMessage) {
    }

    @Override
    public void tapTermsAndConditions() {
        nextScreen.setValue(Screen.termsAndConditions());
    }

    @Override
    public void tapPrivacyPolicy() {
        nextScreen.setValue(Screen.privacyPolicy());
    }

    private void verifyPendingOrder() {
        // The segment is read before the null check. The purchase is tracked and the pending order
        // cleared together, so a pending order is never tracked twice.
        OrderPending pendingOrder = customerManager.getPendingOrder();
        String segment = customerManager.getMembershipSegment();

        if (pendingOrder == null) return;

        analyticsTracker.trackPurchase(pendingOrder, segment);
        customerManager.clearPendingOrder();
    }

    private void getCustomerDetails() {
        // Result is not handled here; the repository refreshes customer details on its own after
        // an order.
        repositoryFactory.getCustomerRepository().getCustomerDetails();
    }

    public void continueAfterPlaceOrderSuccessful() {
        // Opted-in customers leave the checkout with dismiss type 1; others are sent to the
        // marketing SMS settings screen instead.
        if (customerManager.isOptedInForMarketingSms()) {
            dismissCheckoutTypeLiveEvent.setValue(1);
        } else {
            // User has not opted in to our marketing SMS messages, so we display that page
            nextScreen.setValue(Screen.notificationsSettingsMarketingSMS());
        }
    }

    public void continueAfterPlaceOrderFailure() {
        expandSectionLiveEvent.setValue(-1);
    }

    private void checkIfShouldDisplayPostPurchaseRecommendations(String orderId) {
        // Returns when the recommendation load has not finished, failed or found nothing, so
        // nothing is saved or shown for this order.
        if (CollectionUtils.isEmpty(recommendations)) return;

        // Save the recommendations for this order in the repository
        repositoryFactory.getCartRepository().savePostPurchaseRecommendations(orderId, recommendations);
        // Recommendations are saved under the order id before they are shown, and impressions are
        // tracked for the same list.
        recommendationsLiveData.setValue(recommendations);
        trackPostPurchaseItemsImpressions(recommendations);
    }

    public void dismissCheckout() {
        // If the order has been placed successfully, we simply dismiss the whole checkout
        if (orderHasBeenPlaced()) {
            dismissCheckoutTypeLiveEvent.setValue(1);
        }

        // If the order has not been placed, "go back" to the main screen of the checkout
        else if (expandSectionLiveEvent.getValue() == null || expandSectionLiveEvent.getValue() == -1) {
            dismissCheckoutTypeLiveEvent.setValue(0);
        } else {
            expandSectionLiveEvent.setValue(-1);
        }
    }

    private boolean orderHasBeenPlaced() {
        // True for any stored value, whether loading, data or error.
        return orderPlacedLiveData.getValue() != null;
    }

    /**
     * MISC
     */

    private boolean canDisplayGooglePay() {
        // Eligibility is read fresh from customerManager on each call, so the payment section and
        // the place-order button follow the current flag.
        return customerManager.isEligibleForGooglePay();
    }

    public void tapOnLoyaltyPointsInfo() {
        nextScreen.setValue(Screen.extraInfo(ExtraInfo.Companion.loyaltyEarningPoints()));

        // Tagged "loyalty_earning_points", while tapLoyaltyPointsInfo opens the same screen but
        // sends "loyalty_estimated_points".
        analyticsTracker.trackEvent(new FirebaseEvent.InfoClick("loyalty_earning_points"));
    }

    public void tapOnLoyaltyRewardsInfo() {
        nextScreen.setValue(Screen.loyaltyOnboarding());
    }

    public void requestPhoneNumber() {
        displayPhoneNumberPicker.setValue(true);
    }

    public void prefillPhoneNumber(String number) {
        // Passes the picked number straight to the UI without checking it.
        phoneNumber.setValue(number);
    }

    public void updateOrderWithItems(List<PantyRecommendation> recommendations) {
        // Needs a prior placed-order value. If its data or order id is missing, a silent error and
        // an error resource are emitted and no request is sent.
        DisplayableOrderPlacedInfo orderPlacedInfo = orderPlacedLiveData.getValue().getData();
        if (orderPlacedInfo == null || orderPlacedInfo.getOrderId() == null) {
            checkoutErrorLiveEvent.setValue(CheckoutError.silentType(106, "Could not update order"));
            orderPlacedLiveData.setValue(DataResource.error("Could not update order"));

            return;
        }

        // The id and estimated delivery are copied out before the value is replaced by a loading
        // resource without data, because the success callback needs both.
        String orderId = orderPlacedInfo.getOrderId();
        String estimatedDelivery = orderPlacedInfo.getEstimatedDelivery();
        orderPlacedLiveData.setValue(DataResource.loading());

        expandSectionLiveEvent.setValue(8);
        // Add-to-bag tracking fires before the request, so it is recorded even if the update
        // fails.
        trackPostPurchaseItemsAddedToBag(recommendations);
        repositoryFactory.getCartRepository().updateOrderWithItems(orderId, recommendations, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    orderPlacedLiveData.setValue(DataResource.withData(DisplayableOrderPlacedInfo.buildFromCheckoutAndOrderResponse(
                        checkoutSummaryLiveData.getValue(), cart, resource.data, estimatedDelivery, customerManager.isEligibleToAccessLoyaltyContent()
                    )));

                    // The purchase is tracked only after the order update succeeds; this is the
                    // only caller of verifyPendingOrder.
                    verifyPendingOrder();
                    break;
                case ERROR:
                    checkoutErrorLiveEvent.setValue(CheckoutError.silentType(106, resource.message));
                    orderPlacedLiveData.setValue(DataResource.error(resource.message));
                    break;
            }
        });
    }

    /**
     * TRACKING
     */
    private void trackPostPurchaseItemsImpressions(List<PantyRecommendation> recommendations) {
        // Each recommendation becomes a Product through ProductFactory, and all of them are sent
        // in one impressions call.
        ArrayList<Product> products = new ArrayList<>();
        for (PantyRecommendation item : recommendations) {
            products.add(ProductFactory.fromPostPurchaseItem(item, null));
        }

        analyticsTracker.trackProductImpressions(products);
    }

    private void trackPostPurchaseItemsAddedToBag(List<PantyRecommendation> recommendations) {
        for (PantyRecommendation item : recommendations) {
            // For each item a tap and an add-to-bag with quantity 1 are tracked, building a
            // separate Product for each call.
            analyticsTracker.trackProductTap(ProductFactory.fromPostPurchaseItem(item, null));
            analyticsTracker.trackProductAddToBag(ProductFactory.fromPostPurchaseItem(item, null), 1);
        }
    }

    /**
     * ERROR HANDLING
     */
    private void dispatchTransientError() {
        // Reports the first failed check, in order: shipping address, then payment method present,
        // then payment method valid. If all three pass, no error is emitted.
        CheckoutSummary checkoutSummary = checkoutSummaryLiveData.getValue();

        if (!checkoutSummary.hasDefaultShippingAddress()) {
            dispatchTransientError(100);
        } else if (!checkoutSummary.hasDefaultPaymentMethod()) {
            dispatchTransientError(101);
        } else if (!checkoutSummary.defaultPaymentMethodIsValid()) {
            dispatchTransientError(102);
        }
    }

    private void dispatchTransientError(int errorCode) {
        // Transient errors carry only a code and no message.
        checkoutErrorLiveEvent.setValue(CheckoutError.transientType(errorCode));
    }

    private void dispatchPopupError(int errorCode, String message) {
        checkoutErrorLiveEvent.setValue(CheckoutError.popupType(errorCode, message));
    }

    /**
     * MISC
     */
    private boolean addressCanBeSetAddDefault(Address address, boolean isDefault) {
        // If the address is already default, we simply return false immediately
        if (isDefault) return false;

        // Compares the address's country id with each country's value. A matching disabled country
        // blocks the change, while a country missing from the list allows it.
        for (Country country : ResourceUtils.countries()) {
            if (address.getCountryId().equals(country.getValue()) && country.isDisabled()) {
                // The address we're trying to set as default has been marked
                // as "disabled". Hence, return false.
                return false;
            }
        }

        return true;
    }


    /**
     * PERFORMANCE TRACKING
     */
    private void startPerformanceTrace() {
        // Started once from setup; stopped from the storeCreditInfo mapping.
        analyticsTracker.startTrace(PerformanceTrace.CheckoutContentLoaded.INSTANCE);
    }

    private void stopPerformanceTrace() {
        analyticsTracker.stopTrace(PerformanceTrace.CheckoutContentLoaded.INSTANCE);
    }

    /**
     * GETTERS
     */

    public LiveData<List<CartItemWrapper>> getOrderSummaryLiveData() {
        // The getters return the fields themselves, so observers get every later emission; several
        // expose the mutable or mediator type.
        return orderSummaryLiveData;
    }

    public LiveData<DataResource<Address>> getShippingAddressSectionLiveData() {
        return shippingAddressSectionLiveData;
    }

    public LiveData<DataResource<Address>> getBillingAddressSectionLiveData() {
        return billingAddressSectionLiveData;
    }

    public LiveData<DataResource<DisplayablePaymentInfo>> getPaymentSectionLiveData() {
        return paymentSectionLiveData;
    }

    public MediatorLiveData<DataResource<DisplayableShippingInfo>> getShippingSectionLiveData() {
        return shippingSectionLiveData;
    }

    public MediatorLiveData<DataResource<DisplayableOrderTotalsInfo>> getOrderTotalsLiveData() {
        return orderTotalsLiveData;
    }

    public MutableLiveData<CheckoutSummary> getCheckoutSummaryLiveData() {
        return checkoutSummaryLiveData;
    }

    public SingleLiveEvent<Integer> getExpandSectionLiveEvent() {
        return expandSectionLiveEvent;
    }

    public MediatorLiveData<Boolean> getLoadingStateLiveData() {
        return loadingStateLiveData;
    }

    public MutableLiveData<DataResource<DisplayableOrderPlacedInfo>> getOrderPlacedLiveData() {
        return orderPlacedLiveData;
    }

    /**
     * Returns checkoutErrorLiveEvent, the field every dispatch method writes to.
     */
    public MutableLiveData<CheckoutError> getCheckoutErrorLiveData() {
        return checkoutErrorLiveEvent;
    }

    public MutableLiveData<List<PantyRecommendation>> getDisplayableRecommendationsLiveData() {
        return recommendationsLiveData;
    }

    public SingleLiveEvent<Integer> getDismissTypeLiveEvent() {
        return dismissCheckoutTypeLiveEvent;
    }

    public LiveData<String> orderTotalLabel() {
        return orderTotalLabel;
    }

    public LiveData<StoreCreditInfo> storeCreditInfo() {
        return storeCreditInfo;
    }

    public LiveData<Screen> getNextScreen() {
        return nextScreen;
    }

    public LiveData<Boolean> getDisplayPaymentDisclaimer() {
        return displayPaymentDisclaimer;
    }

    /**
     * Emits the confirm params built in initKlarnaPlaceOrder. The matching intent stays internal
     * and is read back in placeOrderWithKlarna.
     */
    public LiveData<ConfirmPaymentIntentParams> getKlarnaPaymentConfirmParams() {
        return klarnaConfirmPaymentParams;
    }

    public LiveData<Boolean> getDisplayPhoneNumberPicker() {
        return displayPhoneNumberPicker;
    }

    public LiveData<String> getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<Boolean> getAddressFormValidationInProgress() {
        return addressFormValidationInProgress;
    }

    public LiveData<AddressConfirmationUIState> getAddressConfirmationUIState() {
        return addressConfirmationUIState;
    }

    /**
     * Emits only when the place-order button picks Google Pay for an eligible customer.
     */
    public LiveData<Integer> getDisplayGooglePayCheckoutWithAmountInCents() {
        return displayGooglePayCheckoutWithAmountInCents;
    }

    public LiveData<CheckoutSummaryReview> getDisplayCheckoutSummaryReview() {
        return displayCheckoutSummaryReview;
    }

    /**
     * Emits only after the cross-sell experiment's load returns a non-null collection.
     */
    public LiveData<CrossSellBundleCollection> getCrossSellCollection() {
        return crossSellCollection;
    }
}
