package com.evvania.android.data.experiment

/**
 * Keep the ids unique so that each object stands for exactly one experiment.
 */
sealed class Experiment(val id: String) {

    data object CheckoutCrossSell : Experiment("ama-11122")
    data object CategorySortProducts : Experiment("ama-11268")
    data object ProductSimilarRecommendations : Experiment("ama-11315")
    data object WishlistShare : Experiment("ama-11325")
    data object ShippingFeeForVip : Experiment("ama-11348")
    data object AccountVipSavings : Experiment("ama-11288")
    // The tree gives no id for this one; ExperimentManager does not list it, so it stays inactive.
    data object OfferUnderstanding : Experiment("offer-understanding")
}
