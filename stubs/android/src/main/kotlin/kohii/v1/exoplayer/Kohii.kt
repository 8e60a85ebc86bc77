// Stand-in for kohii (kohii-core and kohii-exoplayer, kohii.v1.*). The only kohii served,
// 1.1.0.2011003, was built for ExoPlayer 2.11; the served ExoPlayer 2.14.2 lacks what it calls
// (kohii-core's Master constructor calls Util.getNetworkType, ExoPlayerConfig needs
// TrackSelection$Factory, the player code Player.getAudioComponent ...), so kohii can't load and is
// replaced whole (README, "Stand-ins"). A plain stand-in for the video engine: hosts register,
// buckets are kept, media bind to containers as playbacks with their volume, and a host's
// playbacks go when it is destroyed; no video is decoded or shown.
package kohii.v1.exoplayer

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kohii.v1.core.Binder
import kohii.v1.core.Manager
import kohii.v1.core.MemoryMode
import kohii.v1.core.Playback
import kohii.v1.core.Scope
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo

/** Player settings; the plain engine has no player to tune. */
class ExoPlayerConfig private constructor() {
  companion object {
    @JvmField val FAST_START = ExoPlayerConfig()
  }
}

fun createKohii(context: Context, config: ExoPlayerConfig): Kohii = Kohii()

class Kohii internal constructor() {
  private val managers = mutableListOf<Manager>()
  private val playbacks = mutableListOf<Playback>()

  fun register(
    fragment: Fragment,
    memoryMode: MemoryMode = MemoryMode.LOW,
    activeLifecycleState: Lifecycle.State = Lifecycle.State.STARTED
  ): Manager = register(fragment as LifecycleOwner)

  fun register(
    activity: FragmentActivity,
    memoryMode: MemoryMode = MemoryMode.LOW,
    activeLifecycleState: Lifecycle.State = Lifecycle.State.STARTED
  ): Manager = register(activity as LifecycleOwner)

  // One manager per host. Memory mode and active state only tune playing, which never happens.
  private fun register(host: LifecycleOwner): Manager {
    managers.firstOrNull { it.host === host }?.let { return it }
    val manager = Manager(host)
    managers.add(manager)
    host.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) {
        managers.remove(manager)
        playbacks.removeAll { playback -> manager.buckets.any { it.contains(playback.container) } }
      }
    })
    return manager
  }

  fun setUp(media: MediaItem, options: Binder.Options.() -> Unit = {}): Binder =
    Binder(this, media).apply { this.options.options() }

  fun setUp(uri: Uri, options: Binder.Options.() -> Unit = {}): Binder = setUp(MediaItem(uri), options)

  internal fun bind(container: ViewGroup): Playback {
    cancel(container)
    return Playback(container).also { playbacks.add(it) }
  }

  /** Unbinds whatever playback the container holds. */
  fun cancel(container: ViewGroup) {
    playbacks.removeAll { it.container === container }
  }

  fun applyVolumeInfo(volumeInfo: VolumeInfo, target: Any, scope: Scope) {
    val playback = target as? Playback ?: return
    when (scope) {
      Scope.PLAYBACK -> playback.volumeInfo = volumeInfo
      Scope.BUCKET -> {
        val bucket = managers.flatMap { it.buckets }.firstOrNull { it.contains(playback.container) }
        playbacks.filter { it === playback || (bucket != null && bucket.contains(it.container)) }
          .forEach { it.volumeInfo = volumeInfo }
      }
    }
  }

  // Whether the view is this one or lies inside it.
  private fun View.contains(view: View): Boolean {
    var current: Any? = view
    while (current is View) {
      if (current === this) return true
      current = current.parent
    }
    return false
  }
}
