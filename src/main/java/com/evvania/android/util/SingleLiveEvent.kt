package com.evvania.android.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, messages): each value set is delivered once, to the
 * observers active at that time, and is not replayed after a configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)
    private var dispatching = false

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            // Every observer active while setValue dispatches gets the value; a value set while
            // none is active waits for the first one.
            if (pending.compareAndSet(true, false) || dispatching) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        val outer = dispatching
        dispatching = true
        super.setValue(value)
        dispatching = outer
    }
}
