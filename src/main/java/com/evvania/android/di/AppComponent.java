package com.evvania.android.di;

import com.evvania.android.LandingActivity;
import com.evvania.android.managers.AppManager;
import com.evvania.android.managers.ConfigurationManager;
import com.evvania.android.ui.account.address.add.AccountAddressAddActivity;
import com.evvania.android.ui.account.address.edit.AccountAddressEditActivity;
import com.evvania.android.ui.account.address.list.AccountAddressListActivity;
import com.evvania.android.ui.account.auth.AuthorizationActivity;
import com.evvania.android.ui.account.membership.manage.ManageMembershipActivity;
import com.evvania.android.ui.account.membership.settings.MembershipSettingsActivity;
import com.evvania.android.ui.account.membership.unsubscription.CancelMembershipActivity;
import com.evvania.android.ui.account.membership.vip.learn_more.VIPMembershipLearnMoreBottomSheet;
import com.evvania.android.ui.account.membership.vip.onboarding.VIPMembershipOnboardingActivity;
import com.evvania.android.ui.account.notifications.AccountNotificationsActivity;
import com.evvania.android.ui.account.notifications.EmailPreferencesBottomSheet;
import com.evvania.android.ui.account.notifications.SmsPreferencesBottomSheet;
import com.evvania.android.ui.account.notifications.sms.AccountNotificationsSmsOptinBottomSheet;
import com.evvania.android.ui.account.payment.add.AccountPaymentAddActivity;
import com.evvania.android.ui.account.payment.list.AccountPaymentListActivity;
import com.evvania.android.ui.account.profile.AccountProfileActivity;
import com.evvania.android.ui.account.profile.birthday.AccountBirthdayBottomSheet;
import com.evvania.android.ui.account.profile.data.delete.AccountDeleteActivity;
import com.evvania.android.ui.account.profile.email.confirm.AccountConfirmEmailUpdateActivity;
import com.evvania.android.ui.account.profile.email.update.AccountRequestEmailUpdateActivity;
import com.evvania.android.ui.account.profile.password.confirm.AccountConfirmPasswordUpdateActivity;
import com.evvania.android.ui.account.profile.password.update.AccountRequestPasswordUpdateActivity;
import com.evvania.android.ui.account.profile.size.CustomerSizesBottomSheet;
import com.evvania.android.ui.account.rewards.RewardsAndStoreCreditActivity;
import com.evvania.android.ui.account.settings.AccountSettingsActivity;
import com.evvania.android.ui.account.validation.AccountValidationActivity;
import com.evvania.android.ui.base.BaseActivity;
import com.evvania.android.ui.base.WebViewFragment;
import com.evvania.android.ui.cart.CartActivity;
import com.evvania.android.ui.cart.upsell.CartOfferUpsellActivity;
import com.evvania.android.ui.catalog.CategoryDetailsActivity;
import com.evvania.android.ui.catalog.categories.CategoriesActivity;
import com.evvania.android.ui.catalog.categories.CategoryHierarchyActivity;
import com.evvania.android.ui.catalog.category.CategoryFragment;
import com.evvania.android.ui.catalog.recommendations.RecommendationsPreviewActivity;
import com.evvania.android.ui.catalog.showroom.ShowroomActivity;
import com.evvania.android.ui.checkout.address.CheckoutAddressConfirmationBottomSheet;
import com.evvania.android.ui.checkout.crosssell.CheckoutCrossSellBottomSheet;
import com.evvania.android.ui.checkout.sms.CheckoutSmsPreferencesBottomSheet;
import com.evvania.android.ui.checkout.summary.CheckoutSummaryActivity;
import com.evvania.android.ui.cms.DocumentActivity;
import com.evvania.android.ui.creator.feed.CreatorMediaContentActivity;
import com.evvania.android.ui.elite.box.EliteBoxActivity;
import com.evvania.android.ui.elite.box.EliteBoxFragment;
import com.evvania.android.ui.elite.box.EliteListFragment;
import com.evvania.android.ui.elite.checkout.EliteCheckoutActivity;
import com.evvania.android.ui.elite.onboarding.EliteOnboardingActivity;
import com.evvania.android.ui.elite.order.error.EliteOrderPaymentErrorActivity;
import com.evvania.android.ui.elite.order.history.EliteOrderHistoryActivity;
import com.evvania.android.ui.elite.order.review.EliteOrderReviewActivity;
import com.evvania.android.ui.elite.personalize.EliteStyleProfileFragment;
import com.evvania.android.ui.elite.quiz.EliteQuizActivity;
import com.evvania.android.ui.elite.starproducts.EliteStarProductsActivity;
import com.evvania.android.ui.loyalty.dashboard.LoyaltyDashboardActivity;
import com.evvania.android.ui.loyalty.missions.dashboard.LoyaltyMissionsActivity;
import com.evvania.android.ui.loyalty.missions.onboarding.LoyaltyMissionsOnboardingBottomSheet;
import com.evvania.android.ui.loyalty.points.LoyaltyPointsActivity;
import com.evvania.android.ui.messages.details.MessageDetailsActivity;
import com.evvania.android.ui.messages.list.MessagesActivity;
import com.evvania.android.ui.offer.list.OffersActivity;
import com.evvania.android.ui.order.buyagain.BuyAgainFragment;
import com.evvania.android.ui.order.details.CancelOrderDialogFragment;
import com.evvania.android.ui.order.details.OrderDetailsActivity;
import com.evvania.android.ui.order.history.OrderHistoryActivity;
import com.evvania.android.ui.order.reorder.ReorderActivity;
import com.evvania.android.ui.order.update.OrderUpdateBottomSheet;
import com.evvania.android.ui.product.collection.ProductCollectionActivity;
import com.evvania.android.ui.product.details.ProductDetailsActivity;
import com.evvania.android.ui.product.review.ProductReviewsActivity;
import com.evvania.android.ui.product.details.widget.confirmation.AddToBagConfirmationBottomSheet;
import com.evvania.android.ui.product.details.widget.stock.ProductNotifyStockBottomSheet;
import com.evvania.android.ui.product.quick.ProductQuickViewBottomSheet;
import com.evvania.android.ui.product.review.insights.ReviewInsightsBottomSheet;
import com.evvania.android.ui.product.review.list.ProductReviewsBottomSheet;
import com.evvania.android.ui.product.similar.SimilarProductsBottomSheet;
import com.evvania.android.ui.product.similar.SimilarProductsActivity;
import com.evvania.android.ui.product.sizeguide.SizeGuideBottomSheet;
import com.evvania.android.ui.product.sizeguide.SizeGuideFragment;
import com.evvania.android.ui.recommendation.EmptyStateRecommendationFragment;
import com.evvania.android.ui.search.SearchActivity;
import com.evvania.android.ui.shop.ShopActivity;
import com.evvania.android.ui.shop.previewer.HomepagePreviewerBottomSheet;
import com.evvania.android.ui.survey.experience.SurveyActivity;
import com.evvania.android.ui.web.WebPageBottomSheet;
import com.evvania.android.ui.wishlist.WishListFragment;
import com.evvania.android.widget.base.bottomsheet.InfoBottomSheet;
import com.evvania.android.ui.inbox.MessagesFragment;
import com.evvania.android.ui.landing.quiz.QuizActivity;
import com.evvania.android.ui.landing.OnboardingBaseActivity;
import com.evvania.android.ui.landing.resetpassword.ResetPasswordActivity;
import com.evvania.android.ui.landing.resetpassword.ResetPasswordAndLoginCustomerActivity;
import com.evvania.android.ui.account.info.AccountInformationFragment;
import com.evvania.android.ui.account.info.ChangePasswordFragment;
import com.evvania.android.ui.settings.EmailPreferencesDialogFragment;
import com.evvania.android.ui.settings.SMSPreferencesDialogFragment;
import com.evvania.android.ui.account.membership.MembershipSettingsFragment;
import com.evvania.android.ui.account.membership.PauseMembershipFragment;
import com.evvania.android.ui.account.info.CustomerSizesDialogFragment;
import com.evvania.android.ui.account.info.CustomerSizesFragment;
import com.evvania.android.ui.account.dashboard.AccountDashboardFragment;
import com.evvania.android.ui.account.dashboard.VIPAccountDashboardFragment;
import com.evvania.android.ui.account.refund.RefundHistoryFragment;
import com.evvania.android.ui.account.address.AccountAddressesActivity;
import com.evvania.android.ui.account.address.EditAddressFragment;
import com.evvania.android.ui.account.address.AddressBookFragment;
import com.evvania.android.ui.foryou.onboarding.ForYouOnboardingBottomSheet;
import com.evvania.android.ui.catalog.categories.CategoriesNavigationActivity;
import com.evvania.android.ui.catalog.showroom.ShowroomFragment;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Singleton bindings in AppModule yield one shared instance per component instance. Every target
 * below gets its fields from the same component graph.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    // Dagger picks the overload by the argument's static type and injects only the members visible
    // from that type. Each class with its own injected fields needs its own method here.
    void inject(LandingActivity activity);
    // Non-UI classes are injected the same way as screens. Their dependencies must also be
    // provided through AppModule or injectable constructors.
    void inject(AppManager app);
    void inject(ConfigurationManager app);
    void inject(AccountAddressAddActivity activity);
    void inject(AccountAddressEditActivity activity);
    void inject(AccountAddressListActivity activity);
    void inject(AuthorizationActivity activity);
    void inject(ManageMembershipActivity activity);
    void inject(MembershipSettingsActivity activity);
    void inject(CancelMembershipActivity activity);
    // Every dependency declared by any target must be resolvable, or the component fails to build
    // at compile time.
    void inject(VIPMembershipLearnMoreBottomSheet bottomSheet);
    void inject(VIPMembershipOnboardingActivity activity);
    void inject(AccountNotificationsActivity activity);
    void inject(EmailPreferencesBottomSheet bottomSheet);
    void inject(SmsPreferencesBottomSheet bottomSheet);
    void inject(AccountNotificationsSmsOptinBottomSheet bottomSheet);
    void inject(AccountPaymentAddActivity activity);
    void inject(AccountPaymentListActivity activity);
    void inject(AccountProfileActivity activity);
    void inject(AccountBirthdayBottomSheet bottomSheet);
    void inject(AccountDeleteActivity activity);
    // The parameter name does not matter to Dagger. Only the parameter type selects the target.
    void inject(AccountConfirmEmailUpdateActivity accountConfirmEmailUpdateActivity);
    void inject(AccountRequestEmailUpdateActivity accountRequestEmailUpdateActivity);
    void inject(AccountConfirmPasswordUpdateActivity accountConfirmPasswordUpdateActivity);
    void inject(AccountRequestPasswordUpdateActivity accountRequestPasswordUpdateActivity);
    void inject(CustomerSizesBottomSheet bottomSheet);
    void inject(RewardsAndStoreCreditActivity activity);
    void inject(AccountSettingsActivity activity);
    void inject(AccountValidationActivity activity);
    // Passing a subclass typed as BaseActivity injects only BaseActivity's members. A subclass's
    // own fields stay unset unless its own overload is called with its own type.
    void inject(BaseActivity activity);
    // Fragments and bottom sheets get field injection only through these methods. Their injected
    // fields stay unset until inject is called on them.
    void inject(WebViewFragment fragment);
    void inject(CartActivity activity);
    void inject(CartOfferUpsellActivity activity);
    void inject(CategoryDetailsActivity activity);
    void inject(CategoriesActivity activity);
    void inject(CategoryHierarchyActivity activity);
    void inject(CategoryFragment fragment);
    void inject(RecommendationsPreviewActivity activity);
    void inject(ShowroomActivity activity);
    void inject(CheckoutAddressConfirmationBottomSheet bottomSheet);
    void inject(CheckoutCrossSellBottomSheet bottomSheet);
    void inject(CheckoutSmsPreferencesBottomSheet bottomSheet);
    void inject(CheckoutSummaryActivity activity);
    void inject(DocumentActivity activity);
    void inject(CreatorMediaContentActivity activity);
    void inject(EliteBoxActivity activity);
    void inject(EliteBoxFragment fragment);
    void inject(EliteListFragment fragment);
    void inject(EliteCheckoutActivity activity);
    void inject(EliteOnboardingActivity activity);
    void inject(EliteOrderPaymentErrorActivity activity);
    void inject(EliteOrderHistoryActivity activity);
    void inject(EliteOrderReviewActivity activity);
    void inject(EliteStyleProfileFragment fragment);
    void inject(EliteQuizActivity activity);
    void inject(EliteStarProductsActivity activity);
    void inject(LoyaltyDashboardActivity activity);
    void inject(LoyaltyMissionsActivity activity);
    void inject(LoyaltyMissionsOnboardingBottomSheet bottomSheet);
    void inject(LoyaltyPointsActivity activity);
    void inject(MessageDetailsActivity activity);
    void inject(MessagesActivity activity);
    void inject(OffersActivity activity);
    void inject(BuyAgainFragment fragment);
    void inject(OrderDetailsActivity activity);
    void inject(CancelOrderDialogFragment fragment);
    void inject(OrderHistoryActivity activity);
    void inject(ReorderActivity activity);
    void inject(OrderUpdateBottomSheet bottomSheet);
    void inject(ProductCollectionActivity activity);
    void inject(ProductDetailsActivity activity);
    void inject(ProductReviewsActivity activity);
    void inject(AddToBagConfirmationBottomSheet bottomSheet);
    void inject(ProductNotifyStockBottomSheet bottomSheet);
    void inject(ProductQuickViewBottomSheet bottomSheet);
    void inject(ReviewInsightsBottomSheet bottomSheet);
    void inject(ProductReviewsBottomSheet bottomSheet);
    void inject(SimilarProductsBottomSheet bottomSheet);
    void inject(SimilarProductsActivity activity);
    void inject(SizeGuideBottomSheet bottomSheet);
    void inject(SizeGuideFragment fragment);
    void inject(EmptyStateRecommendationFragment fragment);
    void inject(SearchActivity activity);
    void inject(ShopActivity activity);
    void inject(HomepagePreviewerBottomSheet bottomSheet);
    void inject(SurveyActivity activity);
    void inject(WebPageBottomSheet bottomSheet);
    // Removing an overload makes existing calls either fail to compile or fall back to a supertype
    // overload. In the fallback case, the subclass's own fields are silently left unset.
    void inject(WishListFragment fragment);
    void inject(InfoBottomSheet bottomSheet);
    void inject(MessagesFragment fragment);
    void inject(QuizActivity activity);
    void inject(OnboardingBaseActivity activity);
    void inject(ResetPasswordActivity activity);
    void inject(ResetPasswordAndLoginCustomerActivity activity);
    void inject(AccountInformationFragment fragment);
    void inject(ChangePasswordFragment fragment);
    void inject(EmailPreferencesDialogFragment fragment);
    void inject(SMSPreferencesDialogFragment fragment);
    void inject(com.evvania.android.ui.account.notifications.EmailPreferencesDialogFragment fragment);
    void inject(com.evvania.android.ui.account.notifications.SMSPreferencesDialogFragment fragment);
    void inject(MembershipSettingsFragment fragment);
    void inject(PauseMembershipFragment fragment);
    void inject(CustomerSizesDialogFragment fragment);
    void inject(CustomerSizesFragment fragment);
    void inject(AccountDashboardFragment fragment);
    void inject(VIPAccountDashboardFragment fragment);
    void inject(RefundHistoryFragment fragment);
    void inject(AccountAddressesActivity activity);
    void inject(EditAddressFragment fragment);
    void inject(AddressBookFragment fragment);
    void inject(ForYouOnboardingBottomSheet forYouOnboardingBottomSheet);
    void inject(CategoriesNavigationActivity categoriesNavigationActivity);
    void inject(ShowroomFragment showroomFragment);
    void inject(com.evvania.android.ui.personalization.PersonalizedRecommendationActivity activity);
    void inject(com.evvania.android.ui.shop.inspiration.ShopInspirationFragment fragment);
    void inject(com.evvania.android.ui.shop.ShopMainNavigationFragment fragment);
    void inject(com.evvania.android.ui.shop.showroom.ShowroomFragment fragment);
}
