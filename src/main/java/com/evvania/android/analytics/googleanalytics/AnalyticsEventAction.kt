/*
 * Defines named analytics event actions as small value objects. Each companion factory wraps one
 * fixed string in a new AnalyticsEventAction, and callers read that string back through getName.
 * Because this is a data class whose constructor holds only the name, two instances are equal,
 * hash alike and print alike exactly when their strings match, whichever factory built them.
 * Method names and strings do not always line up, and only the string leaves the object. Most tap
 * factories produce a name ending in Click, and several flows come as Error, Success and Click
 * sets.
 */
package com.evvania.android.analytics.googleanalytics

/**
 * Equality, hashCode, toString and copy all derive from name alone. For example, addToBag() ==
 * addToBag() is true even though each call allocates a separate object, and toString gives
 * AnalyticsEventAction(name=addToBag).
 */
data class AnalyticsEventAction(
    private val name: String
) {

    /**
     * The property is private, so Kotlin generates no public getter for it; this explicit function
     * is how code outside the class reads the string.
     */
    fun getName(): String = name

    /**
     * Every factory takes no arguments and builds a fresh instance from a hard-coded string, so
     * there is no shared state and calls may happen in any order.
     */
    companion object {

        fun tapPromoBar(): AnalyticsEventAction = AnalyticsEventAction("promoBarClick")

        fun tapSearchBar(): AnalyticsEventAction = AnalyticsEventAction("searchBarClick")

        fun tapOptin(): AnalyticsEventAction = AnalyticsEventAction("optinClick")

        fun tapFilterButton(): AnalyticsEventAction = AnalyticsEventAction("filterButtonClick")

        fun addToBag(): AnalyticsEventAction = AnalyticsEventAction("addToBag")

        /**
         * This is one of four tap factories whose string lacks the Click suffix; the others are
         * tapRequestRefund, tapClaimMyOffer and tapOpenSection.
         */
        fun tapWriteReview(): AnalyticsEventAction = AnalyticsEventAction("writeReview")

        fun tapPhoneButton(): AnalyticsEventAction = AnalyticsEventAction("phoneClick")

        fun tapEmailButton(): AnalyticsEventAction = AnalyticsEventAction("emailClick")

        fun tapQuickProductView(): AnalyticsEventAction = AnalyticsEventAction("quickProductViewClick")

        fun tapOrderDetails(): AnalyticsEventAction = AnalyticsEventAction("viewOrderDetailsClick")

        /**
         * The resume-membership flow is split across the file. This error factory, the success
         * factory below, and resumeMembership and tapResumeMembership near the end give four
         * distinct names.
         */
        fun resumeMembershipError(): AnalyticsEventAction = AnalyticsEventAction("resumeMembershipError")

        fun resumeMembershipSuccess(): AnalyticsEventAction = AnalyticsEventAction("resumeMembershipSuccess")

        /**
         * Email change uses paired outcome names. Confirmation has only Error and Success, while
         * the request step also has a click factory, requestEmailChangeTap, whose string still
         * ends in Click.
         */
        fun confirmEmailChangeError(): AnalyticsEventAction = AnalyticsEventAction("confirmEmailChangeError")

        fun confirmEmailChangeSuccess(): AnalyticsEventAction = AnalyticsEventAction("confirmEmailChangeSuccess")

        fun requestEmailChangeError(): AnalyticsEventAction = AnalyticsEventAction("requestEmailChangeError")

        fun requestEmailChangeSuccess(): AnalyticsEventAction = AnalyticsEventAction("requestEmailChangeSuccess")

        fun requestEmailChangeTap(): AnalyticsEventAction = AnalyticsEventAction("requestEmailChangeClick")

        fun removeFromWishlist(): AnalyticsEventAction = AnalyticsEventAction("removeFromWishlist")

        fun addToWishlist(): AnalyticsEventAction = AnalyticsEventAction("addToWishlist")

        fun similarProductsError(): AnalyticsEventAction = AnalyticsEventAction("similarProductsError")

        fun tapGalleryItem(): AnalyticsEventAction = AnalyticsEventAction("galleryItemClick")

        fun swipeGalleryItem(): AnalyticsEventAction = AnalyticsEventAction("galleryItemSwipe")

        fun linkOpen(): AnalyticsEventAction = AnalyticsEventAction("linkOpen")

        fun tapViewSimilarProducts(): AnalyticsEventAction = AnalyticsEventAction("viewSimilarProductsClick")

        fun tapAddProductsFromOffer(): AnalyticsEventAction = AnalyticsEventAction("addProductsFromOfferClick")

        fun tapOfferInfo(): AnalyticsEventAction = AnalyticsEventAction("offerInfoClick")

        fun tapProductDescription(): AnalyticsEventAction = AnalyticsEventAction("detailsAndDescriptionClick")

        fun tapShippingAndReturns(): AnalyticsEventAction = AnalyticsEventAction("shippingAndReturnsClick")

        fun tapRequestRefund(): AnalyticsEventAction = AnalyticsEventAction("requestRefund")

        fun moveItemToWishlist(): AnalyticsEventAction = AnalyticsEventAction("moveToWishlist")

        /**
         * The string is colorClick, not a related-product name, so anything matching on getName()
         * must look for colorClick when this factory is used.
         */
        fun tapRelatedProduct(): AnalyticsEventAction = AnalyticsEventAction("colorClick")

        fun tapVideoButton(): AnalyticsEventAction = AnalyticsEventAction("videoButtonClick")

        fun animationLoadingError(): AnalyticsEventAction = AnalyticsEventAction("animationLoadingError")

        fun removeCoupon(): AnalyticsEventAction = AnalyticsEventAction("removeCoupon")

        fun applyCoupon(): AnalyticsEventAction = AnalyticsEventAction("applyCoupon")

        /**
         * The two payment factories differ in wording: addPaymentError() yields
         * addPaymentMethodError, and addPayment() yields addNewCreditCard, which shares no stem
         * with it.
         */
        fun addPaymentError(): AnalyticsEventAction = AnalyticsEventAction("addPaymentMethodError")

        fun addPayment(): AnalyticsEventAction = AnalyticsEventAction("addNewCreditCard")

        fun tapShare(): AnalyticsEventAction = AnalyticsEventAction("shareClick")

        /**
         * Both star-products factories share the starProductsSelection stem and differ only by the
         * Seen or Action suffix; neither swipe method name appears in its string.
         */
        fun swipeListView(): AnalyticsEventAction = AnalyticsEventAction("starProductsSelectionSeen")

        fun swipeAction(): AnalyticsEventAction = AnalyticsEventAction("starProductsSelectionAction")

        /**
         * Neither filter factory has a tap prefix, yet both strings end in ButtonClick, and the
         * clear method reports reset.
         */
        fun filtersClear(): AnalyticsEventAction = AnalyticsEventAction("resetFiltersButtonClick")

        fun filtersApply(): AnalyticsEventAction = AnalyticsEventAction("applyFiltersButtonClick")

        fun openCategory(): AnalyticsEventAction = AnalyticsEventAction("openCategory")

        /**
         * openSection() and tapOpenSection() both produce openSection, so their results are equal
         * under the data class equals and cannot be told apart afterwards.
         */
        fun openSection(): AnalyticsEventAction = AnalyticsEventAction("openSection")

        fun openMenu(): AnalyticsEventAction = AnalyticsEventAction("openMenu")

        fun addAddress(): AnalyticsEventAction = AnalyticsEventAction("addNewAddress")

        fun editAddress(): AnalyticsEventAction = AnalyticsEventAction("editAddress")

        fun soldOutItems(): AnalyticsEventAction = AnalyticsEventAction("soldOutItems")

        fun tapAuthentication(): AnalyticsEventAction = AnalyticsEventAction("authenticationClick")

        fun notifyStock(): AnalyticsEventAction = AnalyticsEventAction("notifyStock")

        fun tapNotifyStock(): AnalyticsEventAction = AnalyticsEventAction("notifyStockClick")

        fun tapReviews(): AnalyticsEventAction = AnalyticsEventAction("reviewsClick")

        fun postReview(): AnalyticsEventAction = AnalyticsEventAction("postReview")

        fun tapSustainability(): AnalyticsEventAction = AnalyticsEventAction("sustainabilityClick")

        fun postPurchaseOrderIdMissing(): AnalyticsEventAction = AnalyticsEventAction("postPurchaseOrderIdMissing")

        fun tapRateTheApp(): AnalyticsEventAction = AnalyticsEventAction("rateTheAppClick")

        /**
         * The charge-box flow words its parts differently. The eligibility string swaps the word
         * order, failure uses a Fail suffix rather than Error, and tapEliteChargeBox yields
         * chargeBoxOrderClick.
         */
        fun boxEligibleForCharge(): AnalyticsEventAction = AnalyticsEventAction("eligibleForBoxCharge")

        fun chargeBoxOrderFail(): AnalyticsEventAction = AnalyticsEventAction("chargeBoxOrderFail")

        fun chargeBoxOrderSuccess(): AnalyticsEventAction = AnalyticsEventAction("chargeBoxOrderSuccess")

        fun tapEliteChargeBox(): AnalyticsEventAction = AnalyticsEventAction("chargeBoxOrderClick")

        fun tapSizeGuide(): AnalyticsEventAction = AnalyticsEventAction("sizeGuideClick")

        fun inviteFromProductPage(): AnalyticsEventAction = AnalyticsEventAction("inviteFromProductPage")

        fun eliteSaveStyleProfile(): AnalyticsEventAction = AnalyticsEventAction("saveStyleProfile")

        fun tapEliteSaveStyleProfile(): AnalyticsEventAction = AnalyticsEventAction("saveStyleProfileClick")

        fun tapEliteOpenStyleProfile(): AnalyticsEventAction = AnalyticsEventAction("openStyleProfileClick")

        /**
         * The string myBoxPageErrorStance matches neither the method name nor the Error suffix
         * used by the box outcomes around it.
         */
        fun eliteBoxError(): AnalyticsEventAction = AnalyticsEventAction("myBoxPageErrorStance")

        /**
         * The string is editAddressClick, the click counterpart of editAddress() above, rather
         * than an updateAddress name.
         */
        fun tapUpdateAddress(): AnalyticsEventAction = AnalyticsEventAction("editAddressClick")

        fun tapEliteReturnProduct(): AnalyticsEventAction = AnalyticsEventAction("returnActionClick")

        fun tapEliteKeepProduct(): AnalyticsEventAction = AnalyticsEventAction("keepActionClick")

        fun tapEliteStartKeepReturn(): AnalyticsEventAction = AnalyticsEventAction("startKeepReturnClick")

        /**
         * Finalize, mark-as-received and skip each follow the same order of Error, Successful and
         * tap factories. In each set the method says Successful while the string says Success.
         */
        fun eliteFinalizeOrderError(): AnalyticsEventAction = AnalyticsEventAction("finalizeBoxOrderError")

        fun eliteFinalizeOrderSuccessful(): AnalyticsEventAction = AnalyticsEventAction("finalizeBoxOrderSuccess")

        fun tapEliteFinalizeOrder(): AnalyticsEventAction = AnalyticsEventAction("finalizeBoxOrderClick")

        fun eliteBoxConfirmDeliveryError(): AnalyticsEventAction = AnalyticsEventAction("markBoxAsReceivedError")

        fun eliteBoxConfirmDeliverySuccessful(): AnalyticsEventAction = AnalyticsEventAction("markBoxAsReceivedSuccess")

        fun tapEliteBoxConfirmDelivery(): AnalyticsEventAction = AnalyticsEventAction("markBoxAsReceivedClick")

        fun tapTrackEliteBoxDelivery(): AnalyticsEventAction = AnalyticsEventAction("trackBoxDeliveryClick")

        fun skipEliteBoxError(): AnalyticsEventAction = AnalyticsEventAction("skipEliteBoxError")

        fun skipEliteBoxSuccessful(): AnalyticsEventAction = AnalyticsEventAction("skipEliteBoxSuccess")

        fun tapSkipEliteBox(): AnalyticsEventAction = AnalyticsEventAction("skipEliteBoxClick")

        fun enrollAsElite(): AnalyticsEventAction = AnalyticsEventAction("enrolledAsElite")

        fun tapEnrollAsElite(): AnalyticsEventAction = AnalyticsEventAction("enrollAsEliteClick")

        fun tapTrackOrder(): AnalyticsEventAction = AnalyticsEventAction("trackOrderClick")

        /**
         * The string is cancelMembershipReason, while the method name speaks of an unsubscription
         * survey answer.
         */
        fun submitUnsubscriptionSurveyAnswer(): AnalyticsEventAction = AnalyticsEventAction("cancelMembershipReason")

        fun tapClaimMyOffer(): AnalyticsEventAction = AnalyticsEventAction("claimMyOffer")

        /**
         * submitSurvey, acceptInvite and viewInvite all use a voc token, placed at the start,
         * middle or end of their strings.
         */
        fun submitSurvey(): AnalyticsEventAction = AnalyticsEventAction("vocSubmit")

        fun pushOpened(): AnalyticsEventAction = AnalyticsEventAction("pushOpened")

        fun acceptInvite(): AnalyticsEventAction = AnalyticsEventAction("acceptVocInvite")

        fun viewInvite(): AnalyticsEventAction = AnalyticsEventAction("vocInvite")

        fun tapUpdateStyling(): AnalyticsEventAction = AnalyticsEventAction("updateStylingClick")

        fun tapEliteBoxHistory(): AnalyticsEventAction = AnalyticsEventAction("eliteBoxHistoryClick")

        fun tapStoreCreditHistory(): AnalyticsEventAction = AnalyticsEventAction("storeCreditHistoryClick")

        fun tapMembershipSettings(): AnalyticsEventAction = AnalyticsEventAction("membershipSettingsClick")

        fun tapUpgradeToElite(): AnalyticsEventAction = AnalyticsEventAction("upgradeToEliteClick")

        fun unsubscribe(): AnalyticsEventAction = AnalyticsEventAction("unsubscribe")

        fun tapCancelMembership(): AnalyticsEventAction = AnalyticsEventAction("cancelMembershipClick")

        fun resumeMembership(): AnalyticsEventAction = AnalyticsEventAction("resumeMembership")

        fun tapResumeMembership(): AnalyticsEventAction = AnalyticsEventAction("resumeMembershipClick")

        /**
         * pauseMembership() yields paymentVacation, while its click factory yields
         * pauseMembershipClick, so the two pause names share no stem.
         */
        fun pauseMembership(): AnalyticsEventAction = AnalyticsEventAction("paymentVacation")

        fun tapPauseMembership(): AnalyticsEventAction = AnalyticsEventAction("pauseMembershipClick")

        fun skipTheMonth(): AnalyticsEventAction = AnalyticsEventAction("skipMonth")

        fun tapSkipTheMonth(): AnalyticsEventAction = AnalyticsEventAction("skipMonthClick")

        fun tapSignOut(): AnalyticsEventAction = AnalyticsEventAction("signOutClick")

        fun tapOpenSection(): AnalyticsEventAction = AnalyticsEventAction("openSection")

        /**
         * The try-on window set follows the Error, Success, Click order, with strings built on
         * extendBy3Days rather than on the method wording.
         */
        fun eliteExtendTryOnWindowError(): AnalyticsEventAction = AnalyticsEventAction("extendBy3DaysError")

        fun eliteExtendTryOnWindowSuccess(): AnalyticsEventAction = AnalyticsEventAction("extendBy3DaysSuccess")

        fun tapEliteExtendTryOnWindow(): AnalyticsEventAction = AnalyticsEventAction("extendBy3DaysClick")
    }
}
