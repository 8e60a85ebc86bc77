package com.cordial.common

/**
 * One step of a use case's chain: a check, and what runs when it does not answer true.
 */
internal class ChainCheck(val check: () -> Any?, val onFailure: (() -> Unit)? = null)

/**
 * Runs the checks in order. The first that fails stops the chain and runs its failure action;
 * when all pass, the actions run in order.
 */
internal fun runChain(checks: List<ChainCheck>, vararg actions: () -> Unit) {
    for (step in checks) {
        if (step.check() != true) {
            step.onFailure?.invoke()
            return
        }
    }
    actions.forEach { it() }
}
