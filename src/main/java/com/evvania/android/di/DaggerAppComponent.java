package com.evvania.android.di;

import android.app.Application;

import com.evvania.android.LandingActivity;
import com.evvania.android.LandingActivity_MembersInjector;
import com.evvania.android.api.PersistentCookieStore;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.AppManager_MembersInjector;
import com.evvania.android.managers.ConfigurationManager;
import com.evvania.android.managers.ConfigurationManager_MembersInjector;
import com.evvania.android.managers.crosssell.CrossSellManager;
import com.evvania.android.managers.customer.CustomerManager;
import com.evvania.android.repository.CartRepository;
import com.evvania.android.repository.CatalogRepository;
import com.evvania.android.repository.CheckoutRepository;
import com.evvania.android.repository.CreatorsRepository;
import com.evvania.android.repository.CustomerRepository;
import com.evvania.android.repository.DocumentRepository;
import com.evvania.android.repository.InboxMessagesRepository;
import com.evvania.android.repository.MessageRepository;
import com.evvania.android.repository.OrderRepository;
import com.evvania.android.repository.PageRepository;
import com.evvania.android.repository.PromotionRepository;
import com.evvania.android.repository.RepositoryFactory;
import com.evvania.android.repository.SurveyRepository;
import com.evvania.android.ui.account.address.add.AccountAddressAddActivity;
import com.evvania.android.ui.account.address.add.AccountAddressAddActivity_MembersInjector;
import com.evvania.android.ui.account.address.edit.AccountAddressEditActivity;
import com.evvania.android.ui.account.address.edit.AccountAddressEditActivity_MembersInjector;
import com.evvania.android.ui.account.address.list.AccountAddressListActivity;
import com.evvania.android.ui.account.address.list.AccountAddressListActivity_MembersInjector;
import com.evvania.android.ui.account.auth.AuthorizationActivity;
import com.evvania.android.ui.account.auth.AuthorizationActivity_MembersInjector;
import com.evvania.android.ui.account.membership.manage.ManageMembershipActivity;
import com.evvania.android.ui.account.membership.manage.ManageMembershipActivity_MembersInjector;
import com.evvania.android.ui.account.membership.settings.MembershipSettingsActivity;
import com.evvania.android.ui.account.membership.settings.MembershipSettingsActivity_MembersInjector;
import com.evvania.android.ui.account.membership.unsubscription.CancelMembershipActivity;
import com.evvania.android.ui.account.membership.unsubscription.CancelMembershipActivity_MembersInjector;
import com.evvania.android.ui.account.membership.vip.learn_more.VIPMembershipLearnMoreBottomSheet;
import com.evvania.android.ui.account.membership.vip.learn_more.VIPMembershipLearnMoreBottomSheet_MembersInjector;
import com.evvania.android.ui.account.membership.vip.onboarding.VIPMembershipOnboardingActivity;
import com.evvania.android.ui.account.membership.vip.onboarding.VIPMembershipOnboardingActivity_MembersInjector;
import com.evvania.android.ui.account.notifications.AccountNotificationsActivity;
import com.evvania.android.ui.account.notifications.AccountNotificationsActivity_MembersInjector;
import com.evvania.android.ui.account.notifications.EmailPreferencesBottomSheet;
import com.evvania.android.ui.account.notifications.SmsPreferencesBottomSheet;
import com.evvania.android.ui.account.notifications.sms.AccountNotificationsSmsOptinBottomSheet;
import com.evvania.android.ui.account.notifications.sms.AccountNotificationsSmsOptinBottomSheet_MembersInjector;
import com.evvania.android.ui.account.payment.add.AccountPaymentAddActivity;
import com.evvania.android.ui.account.payment.add.AccountPaymentAddActivity_MembersInjector;
import com.evvania.android.ui.account.payment.list.AccountPaymentListActivity;
import com.evvania.android.ui.account.payment.list.AccountPaymentListActivity_MembersInjector;
import com.evvania.android.ui.account.profile.AccountProfileActivity;
import com.evvania.android.ui.account.profile.AccountProfileActivity_MembersInjector;
import com.evvania.android.ui.account.profile.birthday.AccountBirthdayBottomSheet;
import com.evvania.android.ui.account.profile.birthday.AccountBirthdayBottomSheet_MembersInjector;
import com.evvania.android.ui.account.profile.data.delete.AccountDeleteActivity;
import com.evvania.android.ui.account.profile.data.delete.AccountDeleteActivity_MembersInjector;
import com.evvania.android.ui.account.profile.email.confirm.AccountConfirmEmailUpdateActivity;
import com.evvania.android.ui.account.profile.email.confirm.AccountConfirmEmailUpdateActivity_MembersInjector;
import com.evvania.android.ui.account.profile.email.update.AccountRequestEmailUpdateActivity;
import com.evvania.android.ui.account.profile.email.update.AccountRequestEmailUpdateActivity_MembersInjector;
import com.evvania.android.ui.account.profile.password.confirm.AccountConfirmPasswordUpdateActivity;
import com.evvania.android.ui.account.profile.password.confirm.AccountConfirmPasswordUpdateActivity_MembersInjector;
import com.evvania.android.ui.account.profile.password.update.AccountRequestPasswordUpdateActivity;
import com.evvania.android.ui.account.profile.password.update.AccountRequestPasswordUpdateActivity_MembersInjector;
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet;
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet_MembersInjector;
import com.evvania.android.ui.account.rewards.RewardsAndStoreCreditActivity;
import com.evvania.android.ui.account.rewards.RewardsAndStoreCreditActivity_MembersInjector;
import com.evvania.android.ui.account.settings.AccountSettingsActivity;
import com.evvania.android.ui.account.settings.AccountSettingsActivity_MembersInjector;
import com.evvania.android.ui.account.validation.AccountValidationActivity;
import com.evvania.android.ui.account.validation.AccountValidationActivity_MembersInjector;
import com.evvania.android.ui.base.BaseActivity;
import com.evvania.android.ui.base.WebViewFragment;
import com.evvania.android.ui.base.WebViewFragment_MembersInjector;
import com.evvania.android.ui.cart.CartActivity;
import com.evvania.android.ui.cart.CartActivity_MembersInjector;
import com.evvania.android.ui.cart.upsell.CartOfferUpsellActivity;
import com.evvania.android.ui.cart.upsell.CartOfferUpsellActivity_MembersInjector;
import com.evvania.android.ui.catalog.CategoryDetailsActivity;
import com.evvania.android.ui.catalog.CategoryDetailsActivity_MembersInjector;
import com.evvania.android.ui.catalog.categories.CategoriesActivity;
import com.evvania.android.ui.catalog.categories.CategoriesActivity_MembersInjector;
import com.evvania.android.ui.catalog.categories.CategoryHierarchyActivity;
import com.evvania.android.ui.catalog.categories.CategoryHierarchyActivity_MembersInjector;
import com.evvania.android.ui.catalog.category.CategoryFragment;
import com.evvania.android.ui.catalog.category.CategoryFragment_MembersInjector;
import com.evvania.android.ui.catalog.recommendations.RecommendationsPreviewActivity;
import com.evvania.android.ui.catalog.recommendations.RecommendationsPreviewActivity_MembersInjector;
import com.evvania.android.ui.catalog.showroom.ShowroomActivity;
import com.evvania.android.ui.catalog.showroom.ShowroomActivity_MembersInjector;
import com.evvania.android.ui.checkout.address.CheckoutAddressConfirmationBottomSheet;
import com.evvania.android.ui.checkout.address.CheckoutAddressConfirmationBottomSheet_MembersInjector;
import com.evvania.android.ui.checkout.crosssell.CheckoutCrossSellBottomSheet;
import com.evvania.android.ui.checkout.crosssell.CheckoutCrossSellBottomSheet_MembersInjector;
import com.evvania.android.ui.checkout.sms.CheckoutSmsPreferencesBottomSheet;
import com.evvania.android.ui.checkout.sms.CheckoutSmsPreferencesBottomSheet_MembersInjector;
import com.evvania.android.ui.checkout.summary.CheckoutSummaryActivity;
import com.evvania.android.ui.checkout.summary.CheckoutSummaryActivity_MembersInjector;
import com.evvania.android.ui.cms.DocumentActivity;
import com.evvania.android.ui.cms.DocumentActivity_MembersInjector;
import com.evvania.android.ui.creator.feed.CreatorMediaContentActivity;
import com.evvania.android.ui.creator.feed.CreatorMediaContentActivity_MembersInjector;
import com.evvania.android.ui.elite.box.EliteBoxActivity;
import com.evvania.android.ui.elite.box.EliteBoxFragment;
import com.evvania.android.ui.elite.box.EliteBoxFragment_MembersInjector;
import com.evvania.android.ui.elite.box.EliteListFragment;
import com.evvania.android.ui.elite.box.EliteListFragment_MembersInjector;
import com.evvania.android.ui.elite.checkout.EliteCheckoutActivity;
import com.evvania.android.ui.elite.checkout.EliteCheckoutActivity_MembersInjector;
import com.evvania.android.ui.elite.onboarding.EliteOnboardingActivity;
import com.evvania.android.ui.elite.onboarding.EliteOnboardingActivity_MembersInjector;
import com.evvania.android.ui.elite.order.error.EliteOrderPaymentErrorActivity;
import com.evvania.android.ui.elite.order.error.EliteOrderPaymentErrorActivity_MembersInjector;
import com.evvania.android.ui.elite.order.history.EliteOrderHistoryActivity;
import com.evvania.android.ui.elite.order.history.EliteOrderHistoryActivity_MembersInjector;
import com.evvania.android.ui.elite.order.review.EliteOrderReviewActivity;
import com.evvania.android.ui.elite.order.review.EliteOrderReviewActivity_MembersInjector;
import com.evvania.android.ui.elite.personalize.EliteStyleProfileFragment;
import com.evvania.android.ui.elite.personalize.EliteStyleProfileFragment_MembersInjector;
import com.evvania.android.ui.elite.quiz.EliteQuizActivity;
import com.evvania.android.ui.elite.quiz.EliteQuizActivity_MembersInjector;
import com.evvania.android.ui.elite.starproducts.EliteStarProductsActivity;
import com.evvania.android.ui.elite.starproducts.EliteStarProductsActivity_MembersInjector;
import com.evvania.android.ui.foryou.onboarding.ForYouOnboardingBottomSheet;
import com.evvania.android.ui.foryou.onboarding.ForYouOnboardingBottomSheet_MembersInjector;
import com.evvania.android.ui.catalog.categories.CategoriesNavigationActivity;
import com.evvania.android.ui.catalog.categories.CategoriesNavigationActivity_MembersInjector;
import com.evvania.android.ui.catalog.showroom.ShowroomFragment;
import com.evvania.android.ui.catalog.showroom.ShowroomFragment_MembersInjector;
import com.evvania.android.deeplink.DeeplinkActivity;
import com.evvania.android.deeplink.DeeplinkActivity_MembersInjector;
import com.evvania.android.ui.base.ParseDeepLinkActivity;
import com.evvania.android.ui.base.ParseDeepLinkActivity_MembersInjector;
import com.evvania.android.ui.loyalty.dashboard.LoyaltyDashboardActivity;
import com.evvania.android.ui.loyalty.dashboard.LoyaltyDashboardActivity_MembersInjector;
import com.evvania.android.ui.loyalty.missions.dashboard.LoyaltyMissionsActivity;
import com.evvania.android.ui.loyalty.missions.dashboard.LoyaltyMissionsActivity_MembersInjector;
import com.evvania.android.ui.loyalty.missions.onboarding.LoyaltyMissionsOnboardingBottomSheet;
import com.evvania.android.ui.loyalty.points.LoyaltyPointsActivity;
import com.evvania.android.ui.loyalty.points.LoyaltyPointsActivity_MembersInjector;
import com.evvania.android.ui.messages.details.MessageDetailsActivity;
import com.evvania.android.ui.messages.details.MessageDetailsActivity_MembersInjector;
import com.evvania.android.ui.messages.list.MessagesActivity;
import com.evvania.android.ui.messages.list.MessagesActivity_MembersInjector;
import com.evvania.android.ui.offer.list.OffersActivity;
import com.evvania.android.ui.offer.list.OffersActivity_MembersInjector;
import com.evvania.android.ui.order.buyagain.BuyAgainFragment;
import com.evvania.android.ui.order.buyagain.BuyAgainFragment_MembersInjector;
import com.evvania.android.ui.order.details.CancelOrderDialogFragment;
import com.evvania.android.ui.order.details.CancelOrderDialogFragment_MembersInjector;
import com.evvania.android.ui.order.details.OrderDetailsActivity;
import com.evvania.android.ui.order.details.OrderDetailsActivity_MembersInjector;
import com.evvania.android.ui.order.history.OrderHistoryActivity;
import com.evvania.android.ui.order.history.OrderHistoryActivity_MembersInjector;
import com.evvania.android.ui.order.reorder.ReorderActivity;
import com.evvania.android.ui.order.reorder.ReorderActivity_MembersInjector;
import com.evvania.android.ui.order.update.OrderUpdateBottomSheet;
import com.evvania.android.ui.order.update.OrderUpdateBottomSheet_MembersInjector;
import com.evvania.android.ui.product.collection.ProductCollectionActivity;
import com.evvania.android.ui.product.collection.ProductCollectionActivity_MembersInjector;
import com.evvania.android.ui.product.details.ProductDetailsActivity;
import com.evvania.android.ui.product.details.ProductDetailsActivity_MembersInjector;
import com.evvania.android.ui.product.review.ProductReviewsActivity;
import com.evvania.android.ui.product.review.ProductReviewsActivity_MembersInjector;
import com.evvania.android.ui.product.details.widget.confirmation.AddToBagConfirmationBottomSheet;
import com.evvania.android.ui.product.details.widget.confirmation.AddToBagConfirmationBottomSheet_MembersInjector;
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockBottomSheet;
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockBottomSheet_MembersInjector;
import com.evvania.android.ui.product.quick.ProductQuickViewBottomSheet;
import com.evvania.android.ui.product.quick.ProductQuickViewBottomSheet_MembersInjector;
import com.evvania.android.ui.product.review.insights.ReviewInsightsBottomSheet;
import com.evvania.android.ui.product.review.insights.ReviewInsightsBottomSheet_MembersInjector;
import com.evvania.android.ui.product.review.list.ProductReviewsBottomSheet;
import com.evvania.android.ui.product.review.list.ProductReviewsBottomSheet_MembersInjector;
import com.evvania.android.ui.product.similar.SimilarProductsBottomSheet;
import com.evvania.android.ui.product.similar.SimilarProductsBottomSheet_MembersInjector;
import com.evvania.android.ui.product.similar.SimilarProductsActivity;
import com.evvania.android.ui.product.similar.SimilarProductsActivity_MembersInjector;
import com.evvania.android.ui.product.sizeguide.SizeGuideBottomSheet;
import com.evvania.android.ui.product.sizeguide.SizeGuideBottomSheet_MembersInjector;
import com.evvania.android.ui.product.sizeguide.SizeGuideFragment;
import com.evvania.android.ui.product.sizeguide.SizeGuideFragment_MembersInjector;
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment;
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment_MembersInjector;
import com.evvania.android.ui.search.SearchActivity;
import com.evvania.android.ui.search.SearchActivity_MembersInjector;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.android.ui.shop.ShopActivity_MembersInjector;
import com.evvania.android.ui.shop.previewer.HomepagePreviewerBottomSheet;
import com.evvania.android.ui.shop.previewer.HomepagePreviewerBottomSheet_MembersInjector;
import com.evvania.android.ui.survey.experience.SurveyActivity;
import com.evvania.android.ui.survey.experience.SurveyActivity_MembersInjector;
import com.evvania.android.ui.web.WebPageBottomSheet;
import com.evvania.android.ui.web.WebPageBottomSheet_MembersInjector;
import com.evvania.android.ui.wishlist.WishListFragment;
import com.evvania.android.ui.wishlist.WishListFragment_MembersInjector;
import com.evvania.android.util.FirebaseProvider;
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet;
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet_MembersInjector;
import com.evvania.android.ui.inbox.MessagesFragment;
import com.evvania.android.ui.inbox.MessagesFragment_MembersInjector;
import com.evvania.android.ui.landing.quiz.QuizActivity;
import com.evvania.android.ui.landing.quiz.QuizActivity_MembersInjector;
import com.evvania.android.ui.landing.OnboardingBaseActivity;
import com.evvania.android.ui.landing.OnboardingBaseActivity_MembersInjector;
import com.evvania.android.ui.landing.resetpassword.ResetPasswordActivity;
import com.evvania.android.ui.landing.resetpassword.ResetPasswordActivity_MembersInjector;
import com.evvania.android.ui.landing.resetpassword.ResetPasswordAndLoginCustomerActivity;
import com.evvania.android.ui.landing.resetpassword.ResetPasswordAndLoginCustomerActivity_MembersInjector;
import com.evvania.android.ui.account.info.AccountInformationFragment;
import com.evvania.android.ui.account.info.AccountInformationFragment_MembersInjector;
import com.evvania.android.ui.account.info.ChangePasswordFragment;
import com.evvania.android.ui.account.info.ChangePasswordFragment_MembersInjector;
import com.evvania.android.ui.settings.EmailPreferencesDialogFragment;
import com.evvania.android.ui.settings.SMSPreferencesDialogFragment;
import com.evvania.android.ui.account.membership.MembershipSettingsFragment;
import com.evvania.android.ui.account.membership.MembershipSettingsFragment_MembersInjector;
import com.evvania.android.ui.account.membership.PauseMembershipFragment;
import com.evvania.android.ui.account.membership.PauseMembershipFragment_MembersInjector;
import com.evvania.android.ui.account.info.CustomerSizesDialogFragment;
import com.evvania.android.ui.account.info.CustomerSizesFragment;
import com.evvania.android.ui.account.info.CustomerSizesFragment_MembersInjector;
import com.evvania.android.ui.account.dashboard.AccountDashboardFragment;
import com.evvania.android.ui.account.dashboard.AccountDashboardFragment_MembersInjector;
import com.evvania.android.ui.account.dashboard.VIPAccountDashboardFragment;
import com.evvania.android.ui.account.dashboard.VIPAccountDashboardFragment_MembersInjector;
import com.evvania.android.ui.account.refund.RefundHistoryFragment;
import com.evvania.android.ui.account.refund.RefundHistoryFragment_MembersInjector;
import com.evvania.android.ui.account.address.AccountAddressesActivity;
import com.evvania.android.ui.account.address.AccountAddressesActivity_MembersInjector;
import com.evvania.android.ui.account.address.EditAddressFragment;
import com.evvania.android.ui.account.address.EditAddressFragment_MembersInjector;
import com.evvania.android.ui.account.address.AddressBookFragment;
import com.evvania.android.ui.account.address.AddressBookFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root object graph for the app: it implements AppComponent and holds one provider per binding.
 * Every provider is wrapped in DoubleCheck, so each object is created at most once per
 * DaggerAppComponent and only when first requested. Two components built from separate builders
 * would each have their own cookie store, HTTP client, repositories and managers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * All providers are assigned only in initialize, which runs once from the constructor. After
   * that the inject methods only read them.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<PersistentCookieStore> provideCookieStoreProvider;

  private Provider<CookieManager> provideCookieManagerProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<FirebaseProvider> provideFirebaseProvider;

  private Provider<CatalogRepository> provideCatalogRepositoryProvider;

  private Provider<CustomerManager> provideCustomerManagerProvider;

  private Provider<CustomerRepository> provideCustomerRepositoryProvider;

  private Provider<CartRepository> provideCartRepositoryProvider;

  private Provider<CheckoutRepository> provideCheckoutRepositoryProvider;

  private Provider<OrderRepository> provideOrderRepositoryProvider;

  private Provider<SurveyRepository> provideSurveyRepositoryProvider;

  private Provider<PromotionRepository> providePromotionRepositoryProvider;

  private Provider<PageRepository> providePageRepositoryProvider;

  private Provider<DocumentRepository> provideDocumentRepositoryProvider;

  private Provider<MessageRepository> provideMessageRepositoryProvider;

  private Provider<CreatorsRepository> provideCreatorsRepositoryProvider;

  private Provider<InboxMessagesRepository> provideRichInboxRepositoryProvider;

  private Provider<RepositoryFactory> repositoryFactoryProvider;

  private Provider<CrossSellManager> crossSellManagerProvider;

  private Provider<com.evvania.android.managers.notification.NotificationTokenManager> providerNotificationTokenManagerProvider;

  /**
   * The constructor is private, so the only way in is Builder.build. That method has already
   * rejected a missing AppModule or NetworkModule, so initialize never sees a null module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned builder has no modules set. Both setters must be called before build, or build
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a dependency order. Each factory receives the provider fields as they
   * stand at the moment it is created, so a provider must be assigned before any later line passes
   * it in. Moving an assignment below its first use would hand a null provider to that factory.
   * Nothing is constructed here: DoubleCheck defers each object until its first get().
   */
  private void initialize(final Builder builder) {
    // Root of the graph. Both the cookie store and the OkHttp cache are built from this
    // Application.
    this.providesApplicationProvider =
        DoubleCheck.provider(
            AppModule_ProvidesApplicationFactory.create(builder.appModule));

    // A single PersistentCookieStore backs the CookieManager below. The same store instance is
    // injected into AppManager.
    this.provideCookieStoreProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCookieStoreFactory.create(
                builder.netWorkModule, providesApplicationProvider));

    // This CookieManager is shared. The OkHttpClient provider receives it, and WebViewFragment is
    // injected with the same instance from this provider.
    this.provideCookieManagerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCookieManagerFactory.create(
                builder.netWorkModule, provideCookieStoreProvider));

    // The OkHttp cache depends only on the Application, not on the cookie chain.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpCacheFactory.create(
                builder.netWorkModule, providesApplicationProvider));

    // The client depends on both the cookie manager and the cache. The first get() on it therefore
    // also creates the Application, cookie store, cookie manager and cache, in whatever order the
    // factory asks for them.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.netWorkModule, provideCookieManagerProvider, provideOkHttpCacheProvider));

    // One Retrofit instance wraps the single OkHttpClient. Every repository below that takes
    // provideRetrofitProvider is built on it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.netWorkModule, provideOkHttpClientProvider));

    // Needs nothing but the module. Only the catalog and customer repositories depend on it.
    this.provideFirebaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideFirebaseFactory.create(builder.netWorkModule));

    this.provideCatalogRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCatalogRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider, provideFirebaseProvider));

    // CustomerManager is built from the module alone. The one cached instance is shared by the
    // customer repository, the cart repository and the cross-sell manager.
    this.provideCustomerManagerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCustomerManagerFactory.create(builder.netWorkModule));

    // Many screens are injected with this repository directly rather than through
    // RepositoryFactory. Because this provider is double-checked, those screens,
    // ConfigurationManager and RepositoryFactory all receive the same CustomerRepository instance
    // from it.
    this.provideCustomerRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCustomerRepositoryFactory.create(
                builder.netWorkModule,
                provideRetrofitProvider,
                provideCustomerManagerProvider,
                provideFirebaseProvider));

    // The cart repository shares the CustomerManager instance used by the customer repository.
    this.provideCartRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCartRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider, provideCustomerManagerProvider));

    this.provideCheckoutRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCheckoutRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    this.provideOrderRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOrderRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    this.provideSurveyRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSurveyRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    this.providePromotionRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePromotionRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    this.providePageRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePageRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    this.provideDocumentRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDocumentRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    // Unlike the other repositories, the message repository takes no Retrofit provider. Obtaining
    // it alone does not build the network stack.
    this.provideMessageRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideMessageRepositoryFactory.create(builder.netWorkModule));

    this.provideCreatorsRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCreatorsRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    this.provideRichInboxRepositoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRichInboxRepositoryFactory.create(
                builder.netWorkModule, provideRetrofitProvider));

    // Must come after all eleven repository providers it receives. Each argument is a Provider of
    // a distinct repository type, so passing them in the wrong order fails to compile rather than
    // mixing them up at runtime. Any repository it hands out comes from these double-checked
    // providers, so it is the same instance a screen gets when injected with that repository
    // directly.
    this.repositoryFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_RepositoryFactoryFactory.create(
                builder.netWorkModule,
                provideCatalogRepositoryProvider,
                provideCustomerRepositoryProvider,
                provideCartRepositoryProvider,
                provideCheckoutRepositoryProvider,
                provideOrderRepositoryProvider,
                provideSurveyRepositoryProvider,
                providePromotionRepositoryProvider,
                providePageRepositoryProvider,
                provideDocumentRepositoryProvider,
                provideMessageRepositoryProvider,
                provideCreatorsRepositoryProvider));

    // Assigned last because it depends on repositoryFactoryProvider. It receives the same
    // RepositoryFactory and CustomerManager instances as everything else.
    this.crossSellManagerProvider =
        DoubleCheck.provider(
            NetworkModule_CrossSellManagerFactory.create(
                builder.netWorkModule, repositoryFactoryProvider, provideCustomerManagerProvider));

    // The push token manager keeps its token in the app's default preferences and sends it with
    // the customer repository.
    this.providerNotificationTokenManagerProvider =
        DoubleCheck.provider(
            AppModule_ProviderNotificationTokenManagerFactory.create(
                builder.appModule,
                DoubleCheck.provider(
                    AppModule_BuildNotificationTokenProviderFactory.create(
                        builder.appModule,
                        DoubleCheck.provider(
                            AppModule_ProvidesSharedPreferencesFactory.create(
                                builder.appModule, providesApplicationProvider)))),
                provideCustomerRepositoryProvider));
  }

  /**
   * Each public inject overload forwards to a private helper that sets the members. The helper's
   * return value is discarded here.
   */
  @Override
  public void inject(CategoryDetailsActivity activity) {
    injectCategoryDetailsActivity(activity);
  }

  @Override
  public void inject(CategoryFragment fragment) {
    injectCategoryFragment(fragment);
  }

  @Override
  public void inject(ProductDetailsActivity activity) {
    injectProductDetailsActivity(activity);
  }

  @Override
  public void inject(ProductReviewsActivity activity) {
    injectProductReviewsActivity(activity);
  }

  @Override
  public void inject(ProductReviewsBottomSheet productReviewsBottomSheet) {
    injectProductReviewsBottomSheet(productReviewsBottomSheet);
  }

  @Override
  public void inject(ShowroomActivity activity) {
    injectShowroomActivity(activity);
  }

  @Override
  public void inject(CartActivity activity) {
    injectCartActivity(activity);
  }

  @Override
  public void inject(CheckoutSummaryActivity activity) {
    injectCheckoutSummaryActivity(activity);
  }

  @Override
  public void inject(CancelMembershipActivity activity) {
    injectCancelMembershipActivity(activity);
  }

  @Override
  public void inject(MembershipSettingsActivity activity) {
    injectMembershipSettingsActivity(activity);
  }

  @Override
  public void inject(CustomerSizesBottomSheet customerSizesBottomSheet) {
    injectCustomerSizesBottomSheet(customerSizesBottomSheet);
  }

  @Override
  public void inject(MessagesActivity activity) {
    injectMessagesActivity(activity);
  }

  @Override
  public void inject(MessageDetailsActivity activity) {
    injectMessageDetailsActivity(activity);
  }

  @Override
  public void inject(AppManager appManager) {
    injectAppManager(appManager);
  }

  @Override
  public void inject(AccountProfileActivity activity) {
    injectAccountProfileActivity(activity);
  }

  @Override
  public void inject(AccountPaymentAddActivity activity) {
    injectAccountPaymentAddActivity(activity);
  }

  @Override
  public void inject(AccountPaymentListActivity activity) {
    injectAccountPaymentListActivity(activity);
  }

  @Override
  public void inject(com.evvania.android.ui.account.payment.AccountPaymentsActivity activity) {
    com.evvania.android.ui.account.payment.AccountPaymentsActivity_MembersInjector.injectRepositoryFactory(
        activity, repositoryFactoryProvider.get());
  }

  @Override
  public void inject(com.evvania.android.ui.account.payment.PaymentInfoActivity activity) {
    com.evvania.android.ui.account.payment.PaymentInfoActivity_MembersInjector.injectRepositoryFactory(
        activity, repositoryFactoryProvider.get());
  }

  @Override
  public void inject(com.evvania.android.ui.account.payment.PaymentListActivity activity) {
    com.evvania.android.ui.account.payment.PaymentListActivity_MembersInjector.injectCheckoutRepository(
        activity, provideCheckoutRepositoryProvider.get());
  }

  @Override
  public void inject(com.evvania.android.ui.account.info.PersonalInformationFragment fragment) {
    com.evvania.android.ui.account.info.PersonalInformationFragment_MembersInjector.injectCheckoutRepository(
        fragment, provideCheckoutRepositoryProvider.get());
    com.evvania.android.ui.account.info.PersonalInformationFragment_MembersInjector.injectCustomerRepository(
        fragment, provideCustomerRepositoryProvider.get());
  }

  @Override
  public void inject(com.evvania.android.ui.settings.SettingsFragment fragment) {
    com.evvania.android.ui.settings.SettingsFragment_MembersInjector.injectRepository(
        fragment, provideCustomerRepositoryProvider.get());
    com.evvania.android.ui.settings.SettingsFragment_MembersInjector.injectNotificationTokenManager(
        fragment, providerNotificationTokenManagerProvider.get());
  }

  @Override
  public void inject(OrderDetailsActivity activity) {
    injectOrderDetailsActivity(activity);
  }

  @Override
  public void inject(CancelOrderDialogFragment fragment) {
    injectCancelOrderDialogFragment(fragment);
  }

  @Override
  public void inject(RewardsAndStoreCreditActivity activity) {
    injectRewardsAndStoreCreditActivity(activity);
  }

  @Override
  public void inject(OrderHistoryActivity activity) {
    injectOrderHistoryActivity(activity);
  }

  @Override
  public void inject(AccountAddressListActivity activity) {
    injectAccountAddressListActivity(activity);
  }

  @Override
  public void inject(AccountAddressEditActivity activity) {
    injectAccountAddressEditActivity(activity);
  }

  @Override
  public void inject(AccountAddressAddActivity activity) {
    injectAccountAddressAddActivity(activity);
  }

  @Override
  public void inject(SizeGuideBottomSheet sizeGuideBottomSheet) {
    injectSizeGuideBottomSheet(sizeGuideBottomSheet);
  }

  @Override
  public void inject(SizeGuideFragment fragment) {
    injectSizeGuideFragment(fragment);
  }

  @Override
  public void inject(AccountRequestPasswordUpdateActivity activity) {
    injectAccountRequestPasswordUpdateActivity(activity);
  }

  @Override
  public void inject(AccountRequestEmailUpdateActivity activity) {
    injectAccountRequestEmailUpdateActivity(activity);
  }

  @Override
  public void inject(WebViewFragment fragment) {
    injectWebViewFragment(fragment);
  }

  @Override
  public void inject(ConfigurationManager configurationManager) {
    injectConfigurationManager(configurationManager);
  }

  @Override
  public void inject(WishListFragment fragment) {
    injectWishListFragment(fragment);
  }

  @Override
  public void inject(SurveyActivity activity) {
    injectSurveyActivity(activity);
  }

  @Override
  public void inject(EliteQuizActivity activity) {
    injectEliteQuizActivity(activity);
  }

  /**
   * SmsPreferencesBottomSheet has no injected members, so this call leaves the sheet unchanged.
   */
  @Override
  public void inject(SmsPreferencesBottomSheet smsPreferencesBottomSheet) {}

  /**
   * No members are injected; the call is a no-op.
   */
  @Override
  public void inject(EmailPreferencesBottomSheet emailPreferencesBottomSheet) {}

  @Override
  public void inject(LandingActivity activity) {
    injectLandingActivity(activity);
  }

  /**
   * Sets nothing. Java picks an overload by the argument's static type, so a subclass passed
   * through a BaseActivity-typed reference lands here and is not injected.
   */
  @Override
  public void inject(BaseActivity activity) {}

  @Override
  public void inject(EliteStarProductsActivity activity) {
    injectEliteStarProductsActivity(activity);
  }

  @Override
  public void inject(EliteCheckoutActivity activity) {
    injectEliteCheckoutActivity(activity);
  }

  @Override
  public void inject(EliteOrderHistoryActivity activity) {
    injectEliteOrderHistoryActivity(activity);
  }

  @Override
  public void inject(EliteOrderReviewActivity activity) {
    injectEliteOrderReviewActivity(activity);
  }

  @Override
  public void inject(EliteOrderPaymentErrorActivity activity) {
    injectEliteOrderPaymentErrorActivity(activity);
  }

  @Override
  public void inject(VIPMembershipOnboardingActivity activity) {
    injectVIPMembershipOnboardingActivity(activity);
  }

  @Override
  public void inject(AccountNotificationsActivity activity) {
    injectAccountNotificationsActivity(activity);
  }

  @Override
  public void inject(EliteStyleProfileFragment fragment) {
    injectEliteStyleProfileFragment(fragment);
  }

  @Override
  public void inject(ManageMembershipActivity activity) {
    injectManageMembershipActivity(activity);
  }

  @Override
  public void inject(AccountSettingsActivity activity) {
    injectAccountSettingsActivity(activity);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(EliteBoxFragment fragment) {
    injectEliteBoxFragment(fragment);
  }

  @Override
  public void inject(AuthorizationActivity activity) {
    injectAuthorizationActivity(activity);
  }

  @Override
  public void inject(AccountConfirmPasswordUpdateActivity activity) {
    injectAccountConfirmPasswordUpdateActivity(activity);
  }

  @Override
  public void inject(AccountConfirmEmailUpdateActivity activity) {
    injectAccountConfirmEmailUpdateActivity(activity);
  }

  @Override
  public void inject(DocumentActivity activity) {
    injectDocumentActivity(activity);
  }

  @Override
  public void inject(WebPageBottomSheet webPageBottomSheet) {
    injectWebPageBottomSheet(webPageBottomSheet);
  }

  @Override
  public void inject(ProductNotifyStockBottomSheet productNotifyStockBottomSheet) {
    injectProductNotifyStockBottomSheet(productNotifyStockBottomSheet);
  }

  /**
   * No members are injected; the call is a no-op.
   */
  @Override
  public void inject(LoyaltyMissionsOnboardingBottomSheet loyaltyMissionsOnboardingBottomSheet) {}

  /**
   * EliteBoxActivity gets nothing injected. Its EliteBoxFragment and EliteListFragment have their
   * own overloads that do inject.
   */
  @Override
  public void inject(EliteBoxActivity activity) {}

  @Override
  public void inject(CartOfferUpsellActivity activity) {
    injectCartOfferUpsellActivity(activity);
  }

  @Override
  public void inject(ProductQuickViewBottomSheet productQuickViewBottomSheet) {
    injectProductQuickViewBottomSheet(productQuickViewBottomSheet);
  }

  @Override
  public void inject(SimilarProductsBottomSheet similarProductsBottomSheet) {
    injectSimilarProductsBottomSheet(similarProductsBottomSheet);
  }

  @Override
  public void inject(SimilarProductsActivity activity) {
    injectSimilarProductsActivity(activity);
  }

  @Override
  public void inject(EliteListFragment fragment) {
    injectEliteListFragment(fragment);
  }

  @Override
  public void inject(ProductCollectionActivity activity) {
    injectProductCollectionActivity(activity);
  }

  @Override
  public void inject(AddToBagConfirmationBottomSheet addToBagConfirmationBottomSheet) {
    injectAddToBagConfirmationBottomSheet(addToBagConfirmationBottomSheet);
  }

  @Override
  public void inject(CreatorMediaContentActivity activity) {
    injectCreatorMediaContentActivity(activity);
  }

  @Override
  public void inject(CheckoutSmsPreferencesBottomSheet checkoutSmsPreferencesBottomSheet) {
    injectCheckoutSmsPreferencesBottomSheet(checkoutSmsPreferencesBottomSheet);
  }

  @Override
  public void inject(
      CheckoutAddressConfirmationBottomSheet checkoutAddressConfirmationBottomSheet) {
    injectCheckoutAddressConfirmationBottomSheet(checkoutAddressConfirmationBottomSheet);
  }

  @Override
  public void inject(ShopActivity activity) {
    injectShopActivity(activity);
  }

  @Override
  public void inject(CategoriesActivity activity) {
    injectCategoriesActivity(activity);
  }

  @Override
  public void inject(OffersActivity activity) {
    injectOffersActivity(activity);
  }

  @Override
  public void inject(LoyaltyDashboardActivity activity) {
    injectLoyaltyDashboardActivity(activity);
  }

  @Override
  public void inject(LoyaltyPointsActivity activity) {
    injectLoyaltyPointsActivity(activity);
  }

  @Override
  public void inject(LoyaltyMissionsActivity activity) {
    injectLoyaltyMissionsActivity(activity);
  }

  @Override
  public void inject(InfoBottomSheet infoBottomSheet) {
    injectInfoBottomSheet(infoBottomSheet);
  }

  @Override
  public void inject(AccountDeleteActivity activity) {
    injectAccountDeleteActivity(activity);
  }

  @Override
  public void inject(AccountValidationActivity activity) {
    injectAccountValidationActivity(activity);
  }

  @Override
  public void inject(CategoryHierarchyActivity activity) {
    injectCategoryHierarchyActivity(activity);
  }

  @Override
  public void inject(ReviewInsightsBottomSheet reviewInsightsBottomSheet) {
    injectReviewInsightsBottomSheet(reviewInsightsBottomSheet);
  }

  @Override
  public void inject(EmptyStateRecommendationFragment fragment) {
    injectEmptyStateRecommendationFragment(fragment);
  }

  @Override
  public void inject(HomepagePreviewerBottomSheet homepagePreviewerBottomSheet) {
    injectHomepagePreviewerBottomSheet(homepagePreviewerBottomSheet);
  }

  @Override
  public void inject(ReorderActivity activity) {
    injectReorderActivity(activity);
  }

  @Override
  public void inject(BuyAgainFragment fragment) {
    injectBuyAgainFragment(fragment);
  }

  @Override
  public void inject(OrderUpdateBottomSheet orderUpdateBottomSheet) {
    injectOrderUpdateBottomSheet(orderUpdateBottomSheet);
  }

  @Override
  public void inject(AccountBirthdayBottomSheet accountBirthdayBottomSheet) {
    injectAccountBirthdayBottomSheet(accountBirthdayBottomSheet);
  }

  @Override
  public void inject(
      AccountNotificationsSmsOptinBottomSheet accountNotificationsSmsOptinBottomSheet) {
    injectAccountNotificationsSmsOptinBottomSheet(accountNotificationsSmsOptinBottomSheet);
  }

  @Override
  public void inject(EliteOnboardingActivity activity) {
    injectEliteOnboardingActivity(activity);
  }

  @Override
  public void inject(RecommendationsPreviewActivity activity) {
    injectRecommendationsPreviewActivity(activity);
  }

  @Override
  public void inject(CheckoutCrossSellBottomSheet checkoutCrossSellBottomSheet) {
    injectCheckoutCrossSellBottomSheet(checkoutCrossSellBottomSheet);
  }

  @Override
  public void inject(VIPMembershipLearnMoreBottomSheet vipMembershipLearnMoreBottomSheet) {
    injectVIPMembershipLearnMoreBottomSheet(vipMembershipLearnMoreBottomSheet);
  }

  @Override
  public void inject(AccountInformationFragment fragment) {
    injectAccountInformationFragment(fragment);
  }

  @Override
  public void inject(ChangePasswordFragment fragment) {
    injectChangePasswordFragment(fragment);
  }

  @Override
  public void inject(EmailPreferencesDialogFragment fragment) {
  }

  @Override
  public void inject(SMSPreferencesDialogFragment fragment) {
  }

  @Override
  public void inject(com.evvania.android.ui.account.notifications.EmailPreferencesDialogFragment fragment) {
  }

  @Override
  public void inject(com.evvania.android.ui.account.notifications.SMSPreferencesDialogFragment fragment) {
  }

  @Override
  public void inject(MembershipSettingsFragment fragment) {
    injectMembershipSettingsFragment(fragment);
  }

  @Override
  public void inject(PauseMembershipFragment fragment) {
    injectPauseMembershipFragment(fragment);
  }

  @Override
  public void inject(CustomerSizesDialogFragment fragment) {
  }

  @Override
  public void inject(CustomerSizesFragment fragment) {
    injectCustomerSizesFragment(fragment);
  }

  @Override
  public void inject(AccountDashboardFragment fragment) {
    injectAccountDashboardFragment(fragment);
  }

  @Override
  public void inject(VIPAccountDashboardFragment fragment) {
    injectVIPAccountDashboardFragment(fragment);
  }

  @Override
  public void inject(RefundHistoryFragment fragment) {
    injectRefundHistoryFragment(fragment);
  }

  @Override
  public void inject(AccountAddressesActivity activity) {
    injectAccountAddressesActivity(activity);
  }

  @Override
  public void inject(EditAddressFragment fragment) {
    injectEditAddressFragment(fragment);
  }

  @Override
  public void inject(AddressBookFragment fragment) {
    injectAddressBookFragment(fragment);
  }

  /**
   * Every helper calls get() on a double-checked provider. The first call creates the object and
   * later calls return the cached one, so a recreated activity or fragment is handed the same
   * instances as before.
   */
  private CategoryDetailsActivity injectCategoryDetailsActivity(
      CategoryDetailsActivity instance) {
    // The first screen injected with the RepositoryFactory triggers creation of all the bindings
    // that the factory's construction requests.
    CategoryDetailsActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    // This member is named injectRepository, yet it receives the RepositoryFactory.
    CategoryFragment_MembersInjector.injectRepository(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private ProductDetailsActivity injectProductDetailsActivity(
      ProductDetailsActivity instance) {
    ProductDetailsActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private ProductReviewsActivity injectProductReviewsActivity(ProductReviewsActivity instance) {
    ProductReviewsActivity_MembersInjector.injectCatalogRepository(instance, provideCatalogRepositoryProvider.get());
    return instance;
  }

  private ProductReviewsBottomSheet injectProductReviewsBottomSheet(
      ProductReviewsBottomSheet instance) {
    // Receives the catalog repository directly instead of the factory. It is the same cached
    // instance RepositoryFactory was given.
    ProductReviewsBottomSheet_MembersInjector.injectRepository(
        instance, provideCatalogRepositoryProvider.get());
    return instance;
  }

  private ShowroomActivity injectShowroomActivity(ShowroomActivity instance) {
    ShowroomActivity_MembersInjector.injectRepository(instance, repositoryFactoryProvider.get());
    return instance;
  }

  /**
   * CartActivity needs two members. The cross-sell manager is built on the same RepositoryFactory
   * instance injected on the line above, so both members share it whichever is created first.
   */
  private CartActivity injectCartActivity(CartActivity instance) {
    CartActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    CartActivity_MembersInjector.injectCrossSellManager(instance, crossSellManagerProvider.get());
    return instance;
  }

  private CheckoutSummaryActivity injectCheckoutSummaryActivity(
      CheckoutSummaryActivity instance) {
    CheckoutSummaryActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    // Same pairing as CartActivity: the cross-sell manager here shares this screen's
    // RepositoryFactory and the global CustomerManager.
    CheckoutSummaryActivity_MembersInjector.injectCrossSellManager(
        instance, crossSellManagerProvider.get());
    return instance;
  }

  private CancelMembershipActivity injectCancelMembershipActivity(
      CancelMembershipActivity instance) {
    // The membership, profile, sizes, email, password, notification and delete screens use
    // CustomerRepository directly. They all receive the single cached instance.
    CancelMembershipActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private MembershipSettingsActivity injectMembershipSettingsActivity(
      MembershipSettingsActivity instance) {
    MembershipSettingsActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private CustomerSizesBottomSheet injectCustomerSizesBottomSheet(
      CustomerSizesBottomSheet instance) {
    CustomerSizesBottomSheet_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
    MessagesActivity_MembersInjector.injectRepository(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity instance) {
    MessageDetailsActivity_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  /**
   * AppManager gets the raw PersistentCookieStore. This is the same instance the CookieManager,
   * and through it the OkHttpClient, was built from.
   */
  private AppManager injectAppManager(AppManager instance) {
    AppManager_MembersInjector.injectPersistentCookieStore(
        instance, provideCookieStoreProvider.get());
    AppManager_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountProfileActivity injectAccountProfileActivity(AccountProfileActivity instance) {
    AccountProfileActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountPaymentAddActivity injectAccountPaymentAddActivity(
      AccountPaymentAddActivity instance) {
    AccountPaymentAddActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountPaymentListActivity injectAccountPaymentListActivity(
      AccountPaymentListActivity instance) {
    AccountPaymentListActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    OrderDetailsActivity_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CancelOrderDialogFragment injectCancelOrderDialogFragment(CancelOrderDialogFragment instance) {
    CancelOrderDialogFragment_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private RewardsAndStoreCreditActivity injectRewardsAndStoreCreditActivity(
      RewardsAndStoreCreditActivity instance) {
    RewardsAndStoreCreditActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
    // Order history screens take the OrderRepository itself rather than going through the factory.
    OrderHistoryActivity_MembersInjector.injectRepository(
        instance, provideOrderRepositoryProvider.get());
    return instance;
  }

  private AccountAddressListActivity injectAccountAddressListActivity(
      AccountAddressListActivity instance) {
    AccountAddressListActivity_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountAddressEditActivity injectAccountAddressEditActivity(
      AccountAddressEditActivity instance) {
    AccountAddressEditActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountAddressAddActivity injectAccountAddressAddActivity(
      AccountAddressAddActivity instance) {
    AccountAddressAddActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private SizeGuideBottomSheet injectSizeGuideBottomSheet(SizeGuideBottomSheet instance) {
    SizeGuideBottomSheet_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private SizeGuideFragment injectSizeGuideFragment(SizeGuideFragment instance) {
    SizeGuideFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountRequestPasswordUpdateActivity injectAccountRequestPasswordUpdateActivity(
      AccountRequestPasswordUpdateActivity instance) {
    AccountRequestPasswordUpdateActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountRequestEmailUpdateActivity injectAccountRequestEmailUpdateActivity(
      AccountRequestEmailUpdateActivity instance) {
    AccountRequestEmailUpdateActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  /**
   * The CookieManager injected here is the instance handed to the OkHttpClient provider, so the
   * web view and the HTTP client are configured with the same manager object.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    WebViewFragment_MembersInjector.injectCookieManager(
        instance, provideCookieManagerProvider.get());
    return instance;
  }

  /**
   * ConfigurationManager takes three repositories individually. Each is the same cached instance
   * the RepositoryFactory holds, so state kept inside one of them is seen both ways.
   */
  private ConfigurationManager injectConfigurationManager(ConfigurationManager instance) {
    ConfigurationManager_MembersInjector.injectCustomerRepository(
        instance, provideCustomerRepositoryProvider.get());
    ConfigurationManager_MembersInjector.injectPromotionRepository(
        instance, providePromotionRepositoryProvider.get());
    ConfigurationManager_MembersInjector.injectCatalogRepository(
        instance, provideCatalogRepositoryProvider.get());
    return instance;
  }

  private WishListFragment injectWishListFragment(WishListFragment instance) {
    WishListFragment_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
    SurveyActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EliteQuizActivity injectEliteQuizActivity(EliteQuizActivity instance) {
    EliteQuizActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private LandingActivity injectLandingActivity(LandingActivity instance) {
    LandingActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EliteStarProductsActivity injectEliteStarProductsActivity(
      EliteStarProductsActivity instance) {
    EliteStarProductsActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EliteCheckoutActivity injectEliteCheckoutActivity(EliteCheckoutActivity instance) {
    EliteCheckoutActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EliteOrderHistoryActivity injectEliteOrderHistoryActivity(
      EliteOrderHistoryActivity instance) {
    // Like OrderHistoryActivity, this screen receives the shared OrderRepository directly.
    EliteOrderHistoryActivity_MembersInjector.injectRepository(
        instance, provideOrderRepositoryProvider.get());
    return instance;
  }

  private EliteOrderReviewActivity injectEliteOrderReviewActivity(
      EliteOrderReviewActivity instance) {
    EliteOrderReviewActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EliteOrderPaymentErrorActivity injectEliteOrderPaymentErrorActivity(
      EliteOrderPaymentErrorActivity instance) {
    EliteOrderPaymentErrorActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private VIPMembershipOnboardingActivity injectVIPMembershipOnboardingActivity(
      VIPMembershipOnboardingActivity instance) {
    VIPMembershipOnboardingActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountNotificationsActivity injectAccountNotificationsActivity(
      AccountNotificationsActivity instance) {
    AccountNotificationsActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private EliteStyleProfileFragment injectEliteStyleProfileFragment(
      EliteStyleProfileFragment instance) {
    EliteStyleProfileFragment_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private ManageMembershipActivity injectManageMembershipActivity(
      ManageMembershipActivity instance) {
    ManageMembershipActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountSettingsActivity injectAccountSettingsActivity(
      AccountSettingsActivity instance) {
    AccountSettingsActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EliteBoxFragment injectEliteBoxFragment(EliteBoxFragment instance) {
    EliteBoxFragment_MembersInjector.injectRepository(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AuthorizationActivity injectAuthorizationActivity(AuthorizationActivity instance) {
    AuthorizationActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountConfirmPasswordUpdateActivity injectAccountConfirmPasswordUpdateActivity(
      AccountConfirmPasswordUpdateActivity instance) {
    AccountConfirmPasswordUpdateActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountConfirmEmailUpdateActivity injectAccountConfirmEmailUpdateActivity(
      AccountConfirmEmailUpdateActivity instance) {
    AccountConfirmEmailUpdateActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private DocumentActivity injectDocumentActivity(DocumentActivity instance) {
    DocumentActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private WebPageBottomSheet injectWebPageBottomSheet(WebPageBottomSheet instance) {
    WebPageBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private ProductNotifyStockBottomSheet injectProductNotifyStockBottomSheet(
      ProductNotifyStockBottomSheet instance) {
    ProductNotifyStockBottomSheet_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CartOfferUpsellActivity injectCartOfferUpsellActivity(
      CartOfferUpsellActivity instance) {
    CartOfferUpsellActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private ProductQuickViewBottomSheet injectProductQuickViewBottomSheet(
      ProductQuickViewBottomSheet instance) {
    ProductQuickViewBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private SimilarProductsBottomSheet injectSimilarProductsBottomSheet(
      SimilarProductsBottomSheet instance) {
    SimilarProductsBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private SimilarProductsActivity injectSimilarProductsActivity(SimilarProductsActivity instance) {
    SimilarProductsActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EliteListFragment injectEliteListFragment(EliteListFragment instance) {
    EliteListFragment_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private ProductCollectionActivity injectProductCollectionActivity(
      ProductCollectionActivity instance) {
    ProductCollectionActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AddToBagConfirmationBottomSheet injectAddToBagConfirmationBottomSheet(
      AddToBagConfirmationBottomSheet instance) {
    AddToBagConfirmationBottomSheet_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CreatorMediaContentActivity injectCreatorMediaContentActivity(
      CreatorMediaContentActivity instance) {
    CreatorMediaContentActivity_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CheckoutSmsPreferencesBottomSheet injectCheckoutSmsPreferencesBottomSheet(
      CheckoutSmsPreferencesBottomSheet instance) {
    // The checkout bottom sheets use CustomerRepository directly, the same instance as the account
    // screens.
    CheckoutSmsPreferencesBottomSheet_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private CheckoutAddressConfirmationBottomSheet injectCheckoutAddressConfirmationBottomSheet(
      CheckoutAddressConfirmationBottomSheet instance) {
    CheckoutAddressConfirmationBottomSheet_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private ShopActivity injectShopActivity(ShopActivity instance) {
    ShopActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
    CategoriesActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private OffersActivity injectOffersActivity(OffersActivity instance) {
    OffersActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private LoyaltyDashboardActivity injectLoyaltyDashboardActivity(
      LoyaltyDashboardActivity instance) {
    LoyaltyDashboardActivity_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private LoyaltyPointsActivity injectLoyaltyPointsActivity(LoyaltyPointsActivity instance) {
    LoyaltyPointsActivity_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private LoyaltyMissionsActivity injectLoyaltyMissionsActivity(
      LoyaltyMissionsActivity instance) {
    LoyaltyMissionsActivity_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private InfoBottomSheet injectInfoBottomSheet(InfoBottomSheet instance) {
    InfoBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountDeleteActivity injectAccountDeleteActivity(AccountDeleteActivity instance) {
    AccountDeleteActivity_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountValidationActivity injectAccountValidationActivity(
      AccountValidationActivity instance) {
    AccountValidationActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CategoryHierarchyActivity injectCategoryHierarchyActivity(
      CategoryHierarchyActivity instance) {
    CategoryHierarchyActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private ReviewInsightsBottomSheet injectReviewInsightsBottomSheet(
      ReviewInsightsBottomSheet instance) {
    ReviewInsightsBottomSheet_MembersInjector.injectRepository(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EmptyStateRecommendationFragment injectEmptyStateRecommendationFragment(
      EmptyStateRecommendationFragment instance) {
    EmptyStateRecommendationFragment_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private HomepagePreviewerBottomSheet injectHomepagePreviewerBottomSheet(
      HomepagePreviewerBottomSheet instance) {
    HomepagePreviewerBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private ReorderActivity injectReorderActivity(ReorderActivity instance) {
    ReorderActivity_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private BuyAgainFragment injectBuyAgainFragment(BuyAgainFragment instance) {
    BuyAgainFragment_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private OrderUpdateBottomSheet injectOrderUpdateBottomSheet(OrderUpdateBottomSheet instance) {
    OrderUpdateBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AccountBirthdayBottomSheet injectAccountBirthdayBottomSheet(
      AccountBirthdayBottomSheet instance) {
    AccountBirthdayBottomSheet_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountNotificationsSmsOptinBottomSheet injectAccountNotificationsSmsOptinBottomSheet(
      AccountNotificationsSmsOptinBottomSheet instance) {
    AccountNotificationsSmsOptinBottomSheet_MembersInjector.injectRepository(
        instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private EliteOnboardingActivity injectEliteOnboardingActivity(
      EliteOnboardingActivity instance) {
    EliteOnboardingActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private RecommendationsPreviewActivity injectRecommendationsPreviewActivity(
      RecommendationsPreviewActivity instance) {
    RecommendationsPreviewActivity_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private CheckoutCrossSellBottomSheet injectCheckoutCrossSellBottomSheet(
      CheckoutCrossSellBottomSheet instance) {
    CheckoutCrossSellBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  private VIPMembershipLearnMoreBottomSheet injectVIPMembershipLearnMoreBottomSheet(
      VIPMembershipLearnMoreBottomSheet instance) {
    VIPMembershipLearnMoreBottomSheet_MembersInjector.injectRepositoryFactory(
        instance, repositoryFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(MessagesFragment fragment) {
    injectMessagesFragment(fragment);
  }

  private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
    MessagesFragment_MembersInjector.injectRepository(instance, provideRichInboxRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(QuizActivity activity) {
    injectQuizActivity(activity);
  }

  private QuizActivity injectQuizActivity(QuizActivity instance) {
    QuizActivity_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(OnboardingBaseActivity activity) {
    injectOnboardingBaseActivity(activity);
  }

  private OnboardingBaseActivity injectOnboardingBaseActivity(OnboardingBaseActivity instance) {
    OnboardingBaseActivity_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    ResetPasswordActivity_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(ResetPasswordAndLoginCustomerActivity activity) {
    injectResetPasswordAndLoginCustomerActivity(activity);
  }

  private ResetPasswordAndLoginCustomerActivity injectResetPasswordAndLoginCustomerActivity(ResetPasswordAndLoginCustomerActivity instance) {
    ResetPasswordAndLoginCustomerActivity_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountInformationFragment injectAccountInformationFragment(AccountInformationFragment instance) {
    AccountInformationFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    ChangePasswordFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private MembershipSettingsFragment injectMembershipSettingsFragment(MembershipSettingsFragment instance) {
    MembershipSettingsFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private PauseMembershipFragment injectPauseMembershipFragment(PauseMembershipFragment instance) {
    PauseMembershipFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private CustomerSizesFragment injectCustomerSizesFragment(CustomerSizesFragment instance) {
    CustomerSizesFragment_MembersInjector.injectCustomerRepository(instance, provideCustomerRepositoryProvider.get());
    CustomerSizesFragment_MembersInjector.injectCatalogRepository(instance, provideCatalogRepositoryProvider.get());
    return instance;
  }

  private AccountDashboardFragment injectAccountDashboardFragment(AccountDashboardFragment instance) {
    AccountDashboardFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private VIPAccountDashboardFragment injectVIPAccountDashboardFragment(VIPAccountDashboardFragment instance) {
    VIPAccountDashboardFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private RefundHistoryFragment injectRefundHistoryFragment(RefundHistoryFragment instance) {
    RefundHistoryFragment_MembersInjector.injectRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  private AccountAddressesActivity injectAccountAddressesActivity(AccountAddressesActivity instance) {
    AccountAddressesActivity_MembersInjector.injectRepository(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private EditAddressFragment injectEditAddressFragment(EditAddressFragment instance) {
    EditAddressFragment_MembersInjector.injectRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private AddressBookFragment injectAddressBookFragment(AddressBookFragment instance) {
    AddressBookFragment_MembersInjector.injectCustomerRepository(instance, provideCustomerRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(ForYouOnboardingBottomSheet forYouOnboardingBottomSheet) {
    ForYouOnboardingBottomSheet_MembersInjector.injectRepositoryFactory(
        forYouOnboardingBottomSheet, repositoryFactoryProvider.get());
  }

  @Override
  public void inject(CategoriesNavigationActivity categoriesNavigationActivity) {
    CategoriesNavigationActivity_MembersInjector.injectRepositoryFactory(
        categoriesNavigationActivity, repositoryFactoryProvider.get());
  }

  @Override
  public void inject(ShowroomFragment showroomFragment) {
    ShowroomFragment_MembersInjector.injectRepository(
        showroomFragment, repositoryFactoryProvider.get());
  }

  @Override
  public void inject(DeeplinkActivity activity) {
    DeeplinkActivity_MembersInjector.injectRepositoryFactory(activity, repositoryFactoryProvider.get());
    DeeplinkActivity_MembersInjector.injectCartRepository(activity, provideCartRepositoryProvider.get());
  }

  @Override
  public void inject(ParseDeepLinkActivity activity) {
    ParseDeepLinkActivity_MembersInjector.injectCatalogRepository(activity, provideCatalogRepositoryProvider.get());
    ParseDeepLinkActivity_MembersInjector.injectCartRepository(activity, provideCartRepositoryProvider.get());
  }

  /**
   * Collects the two modules the graph is built from. Neither has a default, so both must be
   * supplied.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule netWorkModule;

    private Builder() {}

    /**
     * Each build call creates a new component with its own set of cached objects. The builder
     * keeps its modules afterwards, so calling build twice yields two independent graphs that
     * share the same module objects.
     */
    public AppComponent build() {
      // A missing module fails here with IllegalStateException rather than later inside a factory.
      // The message uses the canonical class name, for example "com.evvania.android.di.AppModule
      // must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Checked after AppModule, so when both are missing only the AppModule error is reported.
      if (netWorkModule == null) {
        throw new IllegalStateException(
            NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is never
      // stored. Calling the setter again replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The public setter is networkModule, while the field and every factory call in initialize use
     * netWorkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      // A null argument throws NullPointerException here, before build runs its own check.
      this.netWorkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
