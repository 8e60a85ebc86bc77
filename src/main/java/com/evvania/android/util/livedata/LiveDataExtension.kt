/*
 * Merges two to four LiveData sources into one MediatorLiveData that recomputes from the latest
 * value of each source. Each source has an Emit holder. A source's callback stores its value and
 * tries to merge, but the combine function runs only once every source has emitted at least once.
 * Sources are observed only while the result has active observers.
 */
package com.evvania.android.util.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

@Suppress("UNCHECKED_CAST")
fun <X, Y, R> combineLatest(
    first: LiveData<X>,
    second: LiveData<Y>,
    combineFunction: (valX: X, valY: Y) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val firstResult = Emit<X>()
    val secondResult = Emit<Y>()

    // Example: first emits 1, and nothing happens. Second emits "a", giving combine(1, "a"). First
    // then emits 2, giving combine(2, "a").
    val emitMerged = {
        if (firstResult.emitted && secondResult.emitted) {
            // The unchecked casts restore the source types from the nullable holders. A source
            // that emitted null passes null through.
            val merged = combineFunction(firstResult.value as X, secondResult.value as Y)
            result.value = merged
        }
    }

    result.addSource(first) {
        firstResult.value = it
        emitMerged()
    }
    result.addSource(second) {
        secondResult.value = it
        emitMerged()
    }

    return result
}

@Suppress("UNCHECKED_CAST")
fun <X, Y, Z, R> combineLatest(
    first: LiveData<X>,
    second: LiveData<Y>,
    third: LiveData<Z>,
    combineFunction: (valX: X, valY: Y, valZ: Z) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val firstResult = Emit<X>()
    val secondResult = Emit<Y>()
    val thirdResult = Emit<Z>()

    // Same gating as the two-source version: no value until all three sources have emitted.
    val emitMerged = {
        if (firstResult.emitted && secondResult.emitted && thirdResult.emitted) {
            val merged = combineFunction(firstResult.value as X, secondResult.value as Y, thirdResult.value as Z)
            result.value = merged
        }
    }

    result.addSource(first) {
        firstResult.value = it
        emitMerged()
    }
    result.addSource(second) {
        secondResult.value = it
        emitMerged()
    }
    result.addSource(third) {
        thirdResult.value = it
        emitMerged()
    }

    return result
}

@Suppress("UNCHECKED_CAST")
fun <W, X, Y, Z, R> combineLatest(
    first: LiveData<W>,
    second: LiveData<X>,
    third: LiveData<Y>,
    fourth: LiveData<Z>,
    combineFunction: (valW: W, valX: X, valY: Y, valZ: Z) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val firstResult = Emit<W>()
    val secondResult = Emit<X>()
    val thirdResult = Emit<Y>()
    val fourthResult = Emit<Z>()

    // Same gating again, with all four sources required before the first merge.
    val emitMerged = {
        if (firstResult.emitted && secondResult.emitted && thirdResult.emitted && fourthResult.emitted) {
            val merged = combineFunction(firstResult.value as W, secondResult.value as X, thirdResult.value as Y, fourthResult.value as Z)
            result.value = merged
        }
    }

    result.addSource(first) {
        firstResult.value = it
        emitMerged()
    }
    result.addSource(second) {
        secondResult.value = it
        emitMerged()
    }
    result.addSource(third) {
        thirdResult.value = it
        emitMerged()
    }
    result.addSource(fourth) {
        fourthResult.value = it
        emitMerged()
    }

    return result
}

/**
 * Renamed on the JVM because this extension compiles to a static method with the same parameters
 * as the top-level two-source combineLatest.
 */
@JvmName("combineLatestWith")
fun <X, Y, R> LiveData<X>.combineLatest(second: LiveData<Y>, combineFunction: (valX: X, valY: Y) -> R): LiveData<R> =
    combineLatest(this, second, combineFunction)

@JvmName("combineLatestWith")
fun <X, Y, Z, R> LiveData<X>.combineLatest(second: LiveData<Y>, third: LiveData<Z>, combineFunction: (valX: X, valY: Y, valZ: Z) -> R): LiveData<R> =
    combineLatest(this, second, third, combineFunction)

/**
 * Mirrors this LiveData into a mutable one while it is observed. A value set directly is replaced
 * on the source's next emission.
 */
fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> {
    val mutableLiveData = MediatorLiveData<T>()
    mutableLiveData.addSource(this) { mutableLiveData.value = it }
    return mutableLiveData
}
