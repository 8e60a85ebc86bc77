package com.evvania.android.util.livedata

/**
 * Holds the latest value of one source for combineLatest and whether it has emitted yet.
 */
internal class Emit<T> {

    var emitted: Boolean = false
        private set

    var value: T? = null
        set(value) {
            field = value
            // A null value still counts as emitted.
            emitted = true
        }
}
