/*
 * Keeps the variant assigned to each known experiment and answers questions about it through one
 * shared instance. updateExperimentValues replaces the stored map of experiment ids to variant
 * strings and passes it to ClarityExtension. variant, isActive and isRunning then read from that
 * map.
 */
package com.evvania.android.managers.experiment

import com.evvania.android.data.experiment.Experiment
import com.evvania.android.util.ClarityExtension

/**
 * class responsible for holding the values of the known experiments
 */
class ExperimentManager private constructor() {

    private val experiments = listOf(
        Experiment.ShippingFeeForVip,
        Experiment.CheckoutCrossSell,
        Experiment.CategorySortProducts,
        Experiment.ProductSimilarRecommendations,
        Experiment.AccountVipSavings,
        Experiment.WishlistShare
    )

    private val experimentValues = mutableMapOf<String, String>()

    fun updateExperimentValues(values: Map<String, String>) {
        experimentValues.clear()
        // Only keys that equal the id of a listed experiment are kept, so unknown ids never reach
        // variant or ClarityExtension.
        experimentValues.putAll(values.filterKeys { experiments.map { experiment -> experiment.id }.contains(it) })

        ClarityExtension.updateCustomerInfo(experimentValues)
    }

    fun variant(experiment: Experiment): String {
        val key = experiment.id
        return experimentValues.getOrElse(key) { "x" }
    }

    fun isActive(experiment: Experiment): Boolean {
        // Only "b" and "c" count as active; isRunning also accepts "a", and the fallback "x"
        // matches neither.
        return listOf("b", "c")
            .contains(variant(experiment))
    }

    fun isRunning(experiment: Experiment): Boolean {
        return listOf("a", "b", "c")
            .contains(variant(experiment))
    }

    private object HOLDER { val INSTANCE = ExperimentManager() }

    companion object {
        @get:JvmName("lazyInstance")
        val instance: ExperimentManager by lazy { HOLDER.INSTANCE }

        @JvmStatic
        fun getInstance(): ExperimentManager = instance
    }
}
