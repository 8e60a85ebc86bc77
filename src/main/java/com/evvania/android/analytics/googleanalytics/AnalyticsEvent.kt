/*
 * Builds the analytics event records handed to the app's Google Analytics layer. Each record pairs
 * a category and an action with an optional text label and a numeric value. The companion
 * factories choose the category and action in one of two ways. Most call named factories on
 * AnalyticsEventCategory and AnalyticsEventAction; the inspiration and suggested-for-you groups
 * pass literal strings to their constructors instead. Several factories reuse one action under
 * different categories, so the category is what separates, for example, a product-page wishlist
 * tap from a category-page one. Labels are caller text passed through, fixed tags such as
 * "elite_dashboard", or short strings assembled from several arguments, and no factory keeps any
 * state between calls.
 */
package com.evvania.android.analytics.googleanalytics

import com.evvania.android.data.catalog.product.ProductGalleryItem
import com.evvania.android.data.catalog.product.SimilarProductsRetriever
import com.evvania.android.data.elite.products.StarProduct

/**
 * As a data class, two events with the same category, action, label and value are equal and hash
 * alike, and copy can change a single field. label defaults to null and value defaults to 0. Among
 * the factories below, only cartSoldOutItems sets value, so every other event carries 0 there.
 */
data class AnalyticsEvent(val category: AnalyticsEventCategory,
                          val action: AnalyticsEventAction,
                          val label: String? = null,
                          val value: Long = 0L) {
    /**
     * Every factory sits in the companion, so it is called on the class itself, as in
     * AnalyticsEvent.productTapShare(). Each call builds and returns a new event, and nothing is
     * cached or shared between calls.
     */
    companion object {
        /**
         * Records the request to be notified when a product is back in stock, under the product
         * category. The label joins the product amid with the options the shopper picked, so one
         * event holds both the product and the chosen variant.
         */
        fun productNotifyStock(productAmid: String, selectedOptions: Map<String, String>): AnalyticsEvent {
            // Each map entry becomes key:value, and entries are joined with ", " in the map's own
            // iteration order. For example, size=M then color=Red gives "size:M, color:Red"; an
            // empty map gives an empty string, so the label ends up as "A12 | " with nothing after
            // the separator.
            val selectedOptionsFormatted = selectedOptions.entries.map { entry -> "${entry.key}:${entry.value}" }.joinToString(", ")

            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.notifyStock(),
                    label = "$productAmid | $selectedOptionsFormatted"
            )
        }

        // region Account Settings Screen
        // ----------------------------------------------------------------------------------------------------------------------
        fun accountSettingsOpenSection(section: String): AnalyticsEvent {
            // The section string goes into the label unchanged, so the name the caller passes is
            // exactly what reaches the report. No check is made for empty or null-like text.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.accountSettings(),
                    action = AnalyticsEventAction.tapOpenSection(),
                    label = section
            )
        }

        /**
         * A bare tap event: the label stays null and the value stays 0, so only category and
         * action identify it.
         */
        fun accountSettingsTapSignOut(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.accountSettings(),
                    action = AnalyticsEventAction.tapSignOut()
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Account Orders Screen
        // ----------------------------------------------------------------------------------------------------------------------
        fun accountOrdersTapTrackOrder(): AnalyticsEvent {
            // The track-order tap carries no order identifier, only the accountOrders category and
            // the action.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.accountOrders(),
                    action = AnalyticsEventAction.tapTrackOrder()
            )
        }

        /**
         * Uses the same tapOrderDetails action as orderStatusTapDetails further down. Here the
         * category is accountOrders and no label is set, while that factory uses orderStatus and
         * labels the event with the order id.
         */
        fun accountOrdersTapOrderDetails(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.accountOrders(),
                    action = AnalyticsEventAction.tapOrderDetails()
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Manage Membership Screen
        // ----------------------------------------------------------------------------------------------------------------------
        fun manageMembershipTapSkipTheMonth(registrationDate: String): AnalyticsEvent {
            // The tap and the completed skip below share the manageMembership category and both
            // take a registrationDate label; they differ only in action. The date string is stored
            // exactly as passed, with no formatting here.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapSkipTheMonth(),
                    label = registrationDate
            )
        }

        /**
         * Completion counterpart of the tap above, with the same label source, so the two can be
         * compared on the same registrationDate value.
         */
        fun manageMembershipSkipTheMonth(registrationDate: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.skipTheMonth(),
                    label = registrationDate
            )
        }

        /**
         * The pause tap carries no label; the chosen duration appears only on the completion event
         * built by manageMembershipPauseMembership.
         */
        fun manageMembershipTapPauseMembership(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapPauseMembership()
            )
        }

        /**
         * duration is stored unchanged as the label, so its wording and units are whatever the
         * caller supplies.
         */
        fun manageMembershipPauseMembership(duration: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.pauseMembership(),
                    label = duration
            )
        }

        /**
         * The tapResumeMembership action is reused by eliteTapResumeMembership under the elite
         * category; only the category separates the two taps.
         */
        fun manageMembershipTapResumeMembership(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapResumeMembership()
            )
        }

        /**
         * Completion of a resume from the manage-membership screen, with no label. The elite flow
         * reports completion through resumeMembershipSuccess instead of this action.
         */
        fun manageMembershipResumeMembership(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.resumeMembership()
            )
        }

        /**
         * From here through manageMembershipTapUpdateStyling, each factory is a bare tap:
         * manageMembership category, a single action, null label and value 0.
         */
        fun manageMembershipTapMembershipSettings(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapMembershipSettings()
            )
        }

        fun manageMembershipTapStoreCreditHistory(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapStoreCreditHistory()
            )
        }

        fun manageMembershipTapEliteBoxHistory(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapEliteBoxHistory()
            )
        }

        fun manageMembershipTapRequestRefund(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapRequestRefund()
            )
        }

        fun manageMembershipTapClaimMyOffer(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapClaimMyOffer()
            )
        }

        fun manageMembershipTapUpdateStyling(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapUpdateStyling()
            )
        }

        /**
         * Both this unsubscribe event and the survey submission below label with a reason string
         * and differ only in action. The same text can therefore appear under both actions.
         */
        fun manageMembershipUnsubscribe(reason: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.unsubscribe(),
                    label = reason
            )
        }

        /**
         * Cancel tap with no label; the reason only comes with the unsubscribe or survey events.
         */
        fun manageMembershipTapCancelMembership(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapCancelMembership()
            )
        }

        /**
         * Upgrade tap under manageMembership; the elite enrollment steps themselves are reported
         * with the elite category further down.
         */
        fun manageMembershipTapUpgradeToElite(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.tapUpgradeToElite()
            )
        }

        /**
         * The survey answer reuses the reason string as the label, unchanged.
         */
        fun manageMembershipSubmitUnsubscriptionSurvey(reason: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.manageMembership(),
                    action = AnalyticsEventAction.submitUnsubscriptionSurveyAnswer(),
                    label = reason
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Voice of Customer
        // ----------------------------------------------------------------------------------------------------------------------
        fun voiceOfCustomerViewInvite(): AnalyticsEvent {
            // The voice-of-customer group has four label-free events: viewing the invite,
            // accepting it, opening the push and submitting the survey. All share the
            // voiceOfCustomer category.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.voiceOfCustomer(),
                    action = AnalyticsEventAction.viewInvite()
            )
        }

        /**
         * Acceptance carries no label, so it can't be tied to a specific invite from this event
         * alone.
         */
        fun voiceOfCustomerAcceptInvite(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.voiceOfCustomer(),
                    action = AnalyticsEventAction.acceptInvite()
            )
        }

        /**
         * The push-opened event differs from the two invite events only in action.
         */
        fun voiceOfCustomerPushOpened(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.voiceOfCustomer(),
                    action = AnalyticsEventAction.pushOpened()
            )
        }

        /**
         * The survey submission does not include any answer content; only the category and action
         * are set.
         */
        fun voiceOfCustomerSubmitSurvey(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.voiceOfCustomer(),
                    action = AnalyticsEventAction.submitSurvey()
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Elite Screen
        // ----------------------------------------------------------------------------------------------------------------------
        fun eliteSwipeListView(index: Int): AnalyticsEvent {
            // The index is converted with toString, so 0 becomes "0" and a negative value keeps
            // its minus sign. No range check is made.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.swipeListView(),
                    label = index.toString()
            )
        }

        /**
         * Records one like or dislike on an elite box product. All three label fields come from
         * the arguments, so no caller-side formatting is needed.
         */
        fun eliteSwipeAction(boxNumber: Int, starProduct: StarProduct): AnalyticsEvent {
            // isLiked picks the first label field: true gives "like", and false gives "dislike".
            val action = if (starProduct.isLiked) "like" else "dislike"
            // String.format uses the default locale, so the digits follow that locale's
            // formatting. boxNumber 3 gives "elite_box_3".
            val boxName = String.format("elite_box_%d", boxNumber)

            // The three fields are joined with "|" and no spaces, unlike the " | " used by
            // productNotifyStock. For example, a liked product with amid "AB1" in box 3 gives
            // "like|AB1|elite_box_3".
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.swipeAction(),
                    label = String.format("%s|%s|%s", action, starProduct.amid, boxName)
            )
        }

        /**
         * The enroll tap and the successful enrollment below differ only in action; neither
         * carries a label.
         */
        fun eliteTapEnroll(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEnrollAsElite()
            )
        }

        /**
         * Logged for the completed enrollment, as distinct from the tap above.
         */
        fun eliteEnrollSuccessful(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.enrollAsElite()
            )
        }

        /**
         * The fixed "elite_dashboard" label tags the screen. The tap and success events use the
         * elite category, while the error variant files under errors with the same label.
         */
        fun eliteTapSkipTheBox(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapSkipEliteBox(),
                    label = "elite_dashboard"
            )
        }

        /**
         * Same label as the tap, so tap and success on the dashboard can be matched by that label.
         */
        fun eliteSkipTheBoxSuccessful(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.skipEliteBoxSuccessful(),
                    label = "elite_dashboard"
            )
        }

        /**
         * This error uses the errors category, not elite, so reports that filter on the elite
         * category alone won't include it.
         */
        fun eliteSkipTheBoxError(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.errors(),
                    action = AnalyticsEventAction.skipEliteBoxError(),
                    label = "elite_dashboard"
            )
        }

        /**
         * A fixed screen label with no delivery or order identifier.
         */
        fun eliteTapTrackDelivery(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapTrackEliteBoxDelivery(),
                    label = "elite_dashboard"
            )
        }

        /**
         * The confirm-delivery tap and success carry no label. The error variant at the end of
         * this group does carry "elite_dashboard" and goes to the errors category.
         */
        fun eliteTapConfirmDelivery(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEliteBoxConfirmDelivery()
            )
        }

        /**
         * Success counterpart of the tap above, also under elite with no label.
         */
        fun eliteConfirmDeliverySuccessful(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.eliteBoxConfirmDeliverySuccessful()
            )
        }

        /**
         * Uses the errors category, matching eliteSkipTheBoxError, with the same dashboard label.
         */
        fun eliteConfirmDeliveryError(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.errors(),
                    action = AnalyticsEventAction.eliteBoxConfirmDeliveryError(),
                    label = "elite_dashboard"
            )
        }

        /**
         * The update-address tap is tagged with the dashboard label, like the other dashboard
         * taps.
         */
        fun eliteTapUpdateAddress(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapUpdateAddress(),
                    label = "elite_dashboard"
            )
        }

        /**
         * The message-us and update-payment taps both use the errors category and the
         * eliteBoxError action. Only their fixed labels, "messageUsEliteClick" and
         * "updateEliteCardClick", tell them apart.
         */
        fun eliteTapMessageUs(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.errors(),
                    action = AnalyticsEventAction.eliteBoxError(),
                    label = "messageUsEliteClick"
            )
        }

        /**
         * Same category and action as eliteTapMessageUs; the label is the only distinguishing
         * field.
         */
        fun eliteTapUpdatePayment(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.errors(),
                    action = AnalyticsEventAction.eliteBoxError(),
                    label = "updateEliteCardClick"
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Elite Start Keep Return Screen
        // ----------------------------------------------------------------------------------------------------------------------
        fun eliteTapFinalizeOrder(): AnalyticsEvent {
            // The finalize tap carries no label; the order id appears only on the success event.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEliteFinalizeOrder()
            )
        }

        /**
         * The order id is stored as given as the label, so a success event can be matched to the
         * order record by that value.
         */
        fun eliteFinalizeOrderSuccessful(orderId: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.eliteFinalizeOrderSuccessful(),
                    label = orderId
            )
        }

        /**
         * errorMessage is nullable and passed straight through, so a null message yields a null
         * label, the same as the default. This error stays under the elite category rather than
         * errors.
         */
        fun eliteFinalizeOrderError(errorMessage: String?): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.eliteFinalizeOrderError(),
                    label = errorMessage
            )
        }

        /**
         * Start of the keep-or-return flow, with no label.
         */
        fun eliteTapStartKeepReturn(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEliteStartKeepReturn()
            )
        }

        /**
         * The keep and return taps use the product amid as the label and differ only in action, so
         * one amid can appear under both.
         */
        fun eliteTapKeepProduct(amid: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEliteKeepProduct(),
                    label = amid
            )
        }

        /**
         * Return counterpart of the keep tap, with the same label source.
         */
        fun eliteTapReturnProduct(amid: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEliteReturnProduct(),
                    label = amid
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Elite Errors
        // ----------------------------------------------------------------------------------------------------------------------
        fun eliteBoxError(errorType: String): AnalyticsEvent {
            // Uses the eliteBoxError action under the elite category with a caller-chosen
            // errorType. This differs from eliteTapMessageUs and eliteTapUpdatePayment, which put
            // the same action under errors.
            return AnalyticsEvent(category = AnalyticsEventCategory.elite(), action = AnalyticsEventAction.eliteBoxError(), label = errorType)
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Elite Style Profile Screen
        // ----------------------------------------------------------------------------------------------------------------------
        fun eliteTapOpenStyleProfile(): AnalyticsEvent {
            // Style profile steps: opening, tapping save and the completed save, each a label-free
            // event under elite.
            return AnalyticsEvent(category = AnalyticsEventCategory.elite(), action = AnalyticsEventAction.tapEliteOpenStyleProfile())
        }

        /**
         * The save tap is separate from the completed save below, so the two can be told apart by
         * action.
         */
        fun eliteTapSaveStyleProfile(): AnalyticsEvent {
            return AnalyticsEvent(category = AnalyticsEventCategory.elite(), action = AnalyticsEventAction.tapEliteSaveStyleProfile())
        }

        /**
         * Completion event; it records no detail of what was saved.
         */
        fun eliteSaveStyleProfile(): AnalyticsEvent {
            return AnalyticsEvent(category = AnalyticsEventCategory.elite(), action = AnalyticsEventAction.eliteSaveStyleProfile())
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Elite Charge Box Screen
        // ----------------------------------------------------------------------------------------------------------------------
        fun eliteBoxEligibleForCharge(): AnalyticsEvent {
            // The charge-box group has eligibility, tap, success and failure, all under the elite
            // category with no label.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.boxEligibleForCharge()
            )
        }

        /**
         * Tap on the charge action, before any result is known.
         */
        fun eliteTapChargeBox(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEliteChargeBox()
            )
        }

        /**
         * Success of the charge order, with no order id attached.
         */
        fun eliteChargeBoxOrderSuccess(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.chargeBoxOrderSuccess()
            )
        }

        /**
         * Failure is reported under elite, not errors, and carries no message.
         */
        fun eliteChargeBoxOrderFail(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.chargeBoxOrderFail()
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Extend Try On Window
        // ----------------------------------------------------------------------------------------------------------------------
        fun eliteTapExtendWindowTryOn(): AnalyticsEvent {
            // Extend try-on window: tap, success and error, all under elite with no label.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapEliteExtendTryOnWindow()
            )
        }

        /**
         * Success counterpart of the extend tap.
         */
        fun eliteExtendTryOnWindowSuccess(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.eliteExtendTryOnWindowSuccess()
            )
        }

        /**
         * The error event is kept in the elite category and carries no error text.
         */
        fun eliteExtendTryOnWindowError(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.eliteExtendTryOnWindowError()
            )
        }

        /**
         * Reuses the tapResumeMembership action from the manage-membership group but under the
         * elite category.
         */
        fun eliteTapResumeMembership(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.tapResumeMembership()
            )
        }

        /**
         * Elite resume success uses its own resumeMembershipSuccess action rather than the
         * resumeMembership action used by manageMembershipResumeMembership.
         */
        fun eliteResumeMembershipSuccess(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.resumeMembershipSuccess()
            )
        }

        /**
         * Error counterpart of the elite resume, under elite with no label.
         */
        fun eliteResumeMembershipError(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.elite(),
                    action = AnalyticsEventAction.resumeMembershipError()
            )
        }

        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Product Screen
        // ----------------------------------------------------------------------------------------------------------------------

        fun productPageTapReferralBanner(): AnalyticsEvent {
            // Arguments are positional here: the first is the category and the second is the
            // action, so label stays null and value stays 0.
            return AnalyticsEvent(AnalyticsEventCategory.referral(), AnalyticsEventAction.inviteFromProductPage())
        }

        /**
         * Product-page taps from here mostly carry only the product category and an action, with
         * no product identifier.
         */
        fun productTapSizeGuide(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapSizeGuide()
            )
        }

        /**
         * The sustainability tap has no label.
         */
        fun productTapSustainability(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapSustainability()
            )
        }

        /**
         * Opening reviews and posting a review are separate actions; neither labels the product.
         */
        fun productTapReviews(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapReviews()
            )
        }

        /**
         * Posting a review is recorded without its content or rating.
         */
        fun productPostReview(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.postReview()
            )
        }

        /**
         * Share tap without the product or the share target.
         */
        fun productTapShare(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapShare()
            )
        }

        /**
         * The related product's name is the label, as passed; no amid is recorded.
         */
        fun productTapRelatedProduct(name: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapRelatedProduct(),
                    label = name
            )
        }

        /**
         * The notify-stock tap has no label. productNotifyStock at the top of the companion
         * records the amid and options when the request itself is made.
         */
        fun productTapNotifyStock(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapNotifyStock()
            )
        }

        /**
         * Write-review tap, separate from the postReview event.
         */
        fun productTapWriteReview(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapWriteReview()
            )
        }

        /**
         * The addToWishlist action is also used by documentProductAddToWishlist and
         * categoryTapAddToWishlistButton; the product category marks this one as coming from the
         * product page. The label is the product name.
         */
        fun productTapAddToWishlistButton(productName: String): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.addToWishlist(),
                    label = productName
            )
        }

        /**
         * The tapOfferInfo action is shared with cartTapOfferInfo; the category separates the
         * product-page tap from the cart one.
         */
        fun productTapOfferInfo(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapOfferInfo()
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Rate This App event
        // ----------------------------------------------------------------------------------------------------------------------
        fun userTapRateTheAppFromGoogleWidget(): AnalyticsEvent {
            // The fixed "google_widget" label records where the rating tap came from, under the
            // user category.
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.user(),
                    action = AnalyticsEventAction.tapRateTheApp(),
                    label = "google_widget"
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Errors
        // ----------------------------------------------------------------------------------------------------------------------
        fun errorPostPurchaseOrderIdMissing(): AnalyticsEvent {
            // Error with no label: the event itself records that the order id was missing after
            // purchase.
            return AnalyticsEvent(
                category = AnalyticsEventCategory.errors(),
                action = AnalyticsEventAction.postPurchaseOrderIdMissing()
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region PushNotificationOptInEvent
        // ----------------------------------------------------------------------------------------------------------------------
        fun pushNotificationOptinClick(analyticsEventLabel: AnalyticsEventLabel): AnalyticsEvent {
            // The label is the name property of the given AnalyticsEventLabel, so the argument's
            // type limits which label strings can be produced.
            return AnalyticsEvent(
                category = AnalyticsEventCategory.pushNotification(),
                action = AnalyticsEventAction.tapOptin(),
                label = analyticsEventLabel.name
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Wishlist
        // ----------------------------------------------------------------------------------------------------------------------
        fun wishlistTapAuthentication(): AnalyticsEvent {
            // Wishlist group: an authentication tap, a quick-view tap and product removal, all
            // under the wishlist category.
            return AnalyticsEvent(
                category = AnalyticsEventCategory.wishlist(),
                action = AnalyticsEventAction.tapAuthentication()
            )
        }

        /**
         * Quick product view tap with no product identifier.
         */
        fun wishlistTapQuickProductView(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.wishlist(),
                action = AnalyticsEventAction.tapQuickProductView()
            )
        }

        /**
         * Removal is labeled with the product name; ecommerceMoveItemToWishlist uses a product id
         * instead.
         */
        fun wishlistRemoveProduct(productName: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.wishlist(),
                action = AnalyticsEventAction.removeFromWishlist(),
                label = productName
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        // region Cart
        // ----------------------------------------------------------------------------------------------------------------------
        fun cartSoldOutItems(value: Long) = AnalyticsEvent(
                category = AnalyticsEventCategory.cart(),
                action = AnalyticsEventAction.soldOutItems(),
                value = value
        )


        /**
         * Cart taps from here carry no label. cartSoldOutItems just above puts its argument in
         * value rather than label.
         */
        fun cartTapOfferInfo(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.cart(),
                    action = AnalyticsEventAction.tapOfferInfo()
            )
        }

        /**
         * Add-products-from-offer tap under the cart category.
         */
        fun cartTapAddProductsFromOffer(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.cart(),
                    action = AnalyticsEventAction.tapAddProductsFromOffer()
            )
        }

        /**
         * Similar-products tap from the cart; errors from that retrieval are reported separately
         * by errorSimilarProducts.
         */
        fun cartTapViewSimilarProducts(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.cart(),
                    action = AnalyticsEventAction.tapViewSimilarProducts()
            )
        }
        // ----------------------------------------------------------------------------------------------------------------------
        // endregion

        fun webViewLinkOpen(url: String): AnalyticsEvent {
            // The url is stored unchanged as the label, including any query part it contains.
            return AnalyticsEvent(
                category = AnalyticsEventCategory.webview(),
                action = AnalyticsEventAction.linkOpen(),
                label = url
            )
        }

        /**
         * Reports a tap on a gallery entry, using the item's type to pick one of two labels.
         */
        fun productTapGalleryItem(item: ProductGalleryItem): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.product(),
                action = AnalyticsEventAction.tapGalleryItem(),
                label = when (item.type) {
                    // Only the VIMEO type maps to "video"; every other type, including any added
                    // later, falls to "image".
                    ProductGalleryItem.Type.VIMEO -> "video"
                    else -> "image"
                }
            )
        }

        /**
         * The two indices are joined with " | "; moving from 2 to 3 gives "2 | 3". No check is
         * made that the indices differ or lie in range.
         */
        fun productSwipeGalleryItem(fromIndex: Int, toIndex: Int): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.product(),
                action = AnalyticsEventAction.swipeGalleryItem(),
                label = "$fromIndex | ${toIndex}"
            )
        }

        /**
         * Same addToWishlist action, but under the document category, with the product name as the
         * label.
         */
        fun documentProductAddToWishlist(productName: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.document(),
                action = AnalyticsEventAction.addToWishlist(),
                label = productName
            )
        }

        /**
         * Email change flow: request tap, request success, confirm success, and two error events
         * that label with the message text.
         */
        fun userTapRequestEmailChange(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.user(),
                action = AnalyticsEventAction.requestEmailChangeTap()
            )
        }

        /**
         * Success of the change request, with no label.
         */
        fun userRequestEmailChangeSuccess(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.user(),
                action = AnalyticsEventAction.requestEmailChangeSuccess()
            )
        }

        /**
         * Confirmation success is a separate action from request success, so the two steps can be
         * counted apart.
         */
        fun userConfirmEmailChangeSuccess(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.user(),
                action = AnalyticsEventAction.confirmEmailChangeSuccess()
            )
        }

        /**
         * Request and confirm errors both go to the errors category with the error message as the
         * label, differing only in action.
         */
        fun errorRequestEmailChange(errorMessage: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.errors(),
                action = AnalyticsEventAction.requestEmailChangeError(),
                label = errorMessage
            )
        }

        /**
         * The message is non-null here, unlike errorAddPayment, which accepts null.
         */
        fun errorConfirmEmailChange(errorMessage: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.errors(),
                action = AnalyticsEventAction.confirmEmailChangeError(),
                label = errorMessage
            )
        }

        /**
         * Records that loading similar products failed, identifying the product by its amid in the
         * label.
         */
        fun errorSimilarProducts(productRecommendation: SimilarProductsRetriever): AnalyticsEvent {
            // SimilarProductsRetriever carries only the parent amid, no child amids.
            val simpleAmids: List<String>? = null
            // The label is built in one of two formats; it is kept as a var only because it is
            // assigned inside the if.
            var logErrorLabel: String
            if (!simpleAmids.isNullOrEmpty()) {
                // With child amids present, the children are appended comma-separated, for example
                // "product=P1&children=C1,C2".
                logErrorLabel = "product=${productRecommendation.amid}&children=${simpleAmids.joinToString(",")}"
            } else {
                // Without child amids, the label names only the parent, for example "product=P1".
                logErrorLabel = "product=${productRecommendation.amid}"
            }
            // Filed under the errors category with the similarProductsError action.
            return AnalyticsEvent(
                category = AnalyticsEventCategory.errors(),
                action = AnalyticsEventAction.similarProductsError(),
                label = logErrorLabel
            )
        }

        /**
         * The add-to-bag failure goes to errors with the addToBag action and the message as the
         * label.
         */
        fun errorProductAddToBag(errorMessage: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.errors(),
                action = AnalyticsEventAction.addToBag(),
                label = errorMessage
            )
        }

        /**
         * Support contact taps, email and phone, under the support category with no label.
         */
        fun supportTapEmailButton(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.support(),
                action = AnalyticsEventAction.tapEmailButton()
            )
        }

        /**
         * Phone counterpart of the email tap.
         */
        fun supportTapPhoneButton(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.support(),
                action = AnalyticsEventAction.tapPhoneButton()
            )
        }

        /**
         * Labels with the order id, unlike accountOrdersTapOrderDetails, which shares this action
         * but sends no label.
         */
        fun orderStatusTapDetails(orderId: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.orderStatus(),
                action = AnalyticsEventAction.tapOrderDetails(),
                label = orderId
            )
        }

        /**
         * Category-page filter events: opening filters, clearing and applying, none with the
         * chosen filter values.
         */
        fun categoryTapFilterButton(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.category(),
                action = AnalyticsEventAction.tapFilterButton()
            )
        }

        /**
         * Clear event with no record of which filters were cleared.
         */
        fun categoryFiltersClear(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.category(),
                action = AnalyticsEventAction.filtersClear()
            )
        }

        /**
         * Apply event; the selected filters are not part of the label.
         */
        fun categoryFiltersApply(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.category(),
                action = AnalyticsEventAction.filtersApply()
            )
        }

        /**
         * Third use of addToWishlist, here under the category category, with the product name as
         * the label.
         */
        fun categoryTapAddToWishlistButton(productName: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.category(),
                action = AnalyticsEventAction.addToWishlist(),
                label = productName
            )
        }

        /**
         * Search bar tap, recorded without any query text.
         */
        fun searchTapSearchBar(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.search(),
                action = AnalyticsEventAction.tapSearchBar()
            )
        }

        /**
         * Animation loading failure under errors, with the message as the label.
         */
        fun animationLoadingError(errorMessage: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.errors(),
                action = AnalyticsEventAction.animationLoadingError(),
                label = errorMessage
            )
        }

        /**
         * Product video button tap, separate from tapGalleryItem, which reports "video" for VIMEO
         * gallery items.
         */
        fun productTapVideoButton(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.product(),
                action = AnalyticsEventAction.tapVideoButton()
            )
        }

        /**
         * The promo bar title is stored as the label, under ecommerce.
         */
        fun ecommerceTapPromoBar(title: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.ecommerce(),
                action = AnalyticsEventAction.tapPromoBar(),
                label = title
            )
        }

        /**
         * Shipping-and-returns tap, product category, no label.
         */
        fun productTapShippingAndReturns(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapShippingAndReturns()
            )
        }

        /**
         * Description tap, product category, no label.
         */
        fun productTapDescription(): AnalyticsEvent {
            return AnalyticsEvent(
                    category = AnalyticsEventCategory.product(),
                    action = AnalyticsEventAction.tapProductDescription()
            )
        }

        /**
         * Account personal data events: adding payment, adding an address and editing one, all
         * label-free.
         */
        fun accountAddPayment(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.accountPersonal(),
                action = AnalyticsEventAction.addPayment()
            )
        }

        /**
         * Add-address event, separate from the edit event below.
         */
        fun accountAddAddress(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.accountPersonal(),
                action = AnalyticsEventAction.addAddress()
            )
        }

        /**
         * Edit-address event with no identifier for the address.
         */
        fun accountEditAddress(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.accountPersonal(),
                action = AnalyticsEventAction.editAddress()
            )
        }

        /**
         * Accepts a nullable message, so a null argument leaves the label null, exactly as if none
         * were given.
         */
        fun errorAddPayment(errorMessage: String?): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.errors(),
                action = AnalyticsEventAction.addPaymentError(),
                label = errorMessage
            )
        }

        /**
         * Apply and remove coupon events carry no coupon code.
         */
        fun ecommerceApplyCoupon(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.ecommerce(),
                action = AnalyticsEventAction.applyCoupon()
            )
        }

        /**
         * Remove counterpart of the apply event above.
         */
        fun ecommerceRemoveCoupon(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.ecommerce(),
                action = AnalyticsEventAction.removeCoupon()
            )
        }

        /**
         * The product id is the label here, while wishlistRemoveProduct labels with a product
         * name.
         */
        fun ecommerceMoveItemToWishlist(productId: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.ecommerce(),
                action = AnalyticsEventAction.moveItemToWishlist(),
                label = productId
            )
        }

        /**
         * Top navigation is labeled with the category permalink, while side navigation below is
         * labeled with a section name.
         */
        fun navigationOpenCategory(permalink: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.topNavigation(),
                action = AnalyticsEventAction.openCategory(),
                label = permalink
            )
        }

        /**
         * Side-navigation section open, with the name as given.
         */
        fun navigationOpenSection(name: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.sideNavigation(),
                action = AnalyticsEventAction.openSection(),
                label = name
            )
        }

        /**
         * Menu open under sideNavigation, with no label.
         */
        fun navigationOpenMenu(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory.sideNavigation(),
                action = AnalyticsEventAction.openMenu()
            )
        }

        // region Inspiration feed
        fun inspirationTapSurvey(): AnalyticsEvent {
            // The inspiration group builds its category and action from string literals passed to
            // the constructors rather than from named factories. Each factory repeats
            // "inspiration", so a spelling change in one literal moves only that event into a
            // separate category.
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("surveyClick")
            )
        }

        /**
         * The follow tap labels with the profile handler string.
         */
        fun inspirationTapFollowProfile(handler: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("followProfileClick"),
                label = handler
            )
        }

        /**
         * The body type tap labels with the type string as given.
         */
        fun inspirationTapBodyType(type: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("bodyTypeClick"),
                label = type
            )
        }

        /**
         * The like tap labels with the handler; "likeClick" is also used by suggestedForYouTapLike
         * under a different category.
         */
        fun inspirationTapLike(handler: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("likeClick"),
                label = handler
            )
        }

        /**
         * Share tap with no label.
         */
        fun inspirationTapShare(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("shareClick")
            )
        }

        /**
         * Profile tap labeled with the handler, like the follow and like taps.
         */
        fun inspirationTapProfile(handler: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("profileClick"),
                label = handler
            )
        }

        /**
         * Feedback tap with no label.
         */
        fun inspirationTapFeedback(): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("feedbackClick")
            )
        }

        /**
         * Page and total are written as "page of total"; page 2 of 10 gives "2 of 10". No check is
         * made that page is at most total.
         */
        fun inspirationScrollFeed(page: Int, total: Int): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("inspiration"),
                action = AnalyticsEventAction("scrollFeed"),
                label = "$page of $total"
            )
        }
        // endregion

        // region Suggested for you
        fun suggestedForYouTapLike(id: String): AnalyticsEvent {
            // The suggested-for-you group also uses literal strings; like and dislike are labeled
            // with the given id.
            return AnalyticsEvent(
                category = AnalyticsEventCategory("suggestedForYou"),
                action = AnalyticsEventAction("likeClick"),
                label = id
            )
        }

        /**
         * Dislike counterpart, with the same category and label source.
         */
        fun suggestedForYouTapDislike(id: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("suggestedForYou"),
                action = AnalyticsEventAction("dislikeClick"),
                label = id
            )
        }

        /**
         * The caller supplies the whole action string, so this one factory can produce any action
         * under suggestedForYou, always with no label and value 0.
         */
        fun suggestedForYouEventAction(eventAction: String): AnalyticsEvent {
            return AnalyticsEvent(
                category = AnalyticsEventCategory("suggestedForYou"),
                action = AnalyticsEventAction(eventAction)
            )
        }
        // endregion
    }
}
