package com.evvania.android.widget.video

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import kohii.v1.core.Manager
import kohii.v1.core.MemoryMode
import kohii.v1.core.Playback
import kohii.v1.core.Strategy
import kohii.v1.exoplayer.Kohii

/**
 * Creates shared video manager instances and provides convenience methods to register a view under the shared pool
 */
class VideoManager(private val context: Context) {

	// Kohii application-level single instance
	private var _kohii: Kohii = KohiiProvider.get(context)

	// Manager with short-lived scope (@see register methods below)
	private var manager: Manager? = null

	/**
	 * This is the shared provider instance, not one owned by this manager.
	 */
	val kohii: Kohii get() = _kohii

	/**
	 * @param fragment Fragment host
	 * @param memoryMode Memory mode of the registered manager
	 * @param activeLifecycleState Lifecycle state at/after which playback becomes active
	 *
	 * @see register(FragmentActivity)
	 * @see Kohii.register(Fragment)
	 */
	fun register(
		fragment: Fragment,
		memoryMode: MemoryMode = MemoryMode.LOW,
		activeLifecycleState: Lifecycle.State = Lifecycle.State.STARTED) {

		// Each register call replaces the previous manager, so addBucket applies to the host
		// registered last.
		manager = _kohii.register(fragment, memoryMode, activeLifecycleState)
	}

	/**
	 * @param activity FragmentActivity instance
	 *
	 * @see Kohii.register(FragmentActivity)
	 */
	fun register(
		activity: FragmentActivity,
		memoryMode: MemoryMode = MemoryMode.LOW,
		activeLifecycleState: Lifecycle.State = Lifecycle.State.STARTED) {

		// The defaults are the same as the fragment overload: low memory mode, active from
		// STARTED.
		manager = _kohii.register(activity, memoryMode, activeLifecycleState)
	}

	/**
	 * Does nothing until one of the register methods has been called.
	 *
	 * @param view [View] to receive playback behaviors
	 * @param strategy The [Strategy] of the new bucket. The default value is
	 * "Strategy.SINGLE_PLAYER".
	 * @param selector A callback method to choose which [Playback] should be active.
	 */
	fun addBucket(
		view: View,
		strategy: Strategy = Strategy.SINGLE_PLAYER,
		selector: (Collection<Playback>) -> Collection<Playback> = Strategy.SINGLE_PLAYER
	) {
		// Before any register call, manager is null and the bucket is silently not added.
		manager?.addBucket(view, strategy, selector)
	}
}
