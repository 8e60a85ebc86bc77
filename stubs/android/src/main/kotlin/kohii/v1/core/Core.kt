// Stand-ins for kohii-core's kohii.v1.core Binder, Manager, MemoryMode, Playback, Scope and
// Strategy (kohii is replaced whole: see kohii/v1/exoplayer/Kohii.kt for why). A Manager is a
// registered host (activity or fragment) with its bucket views; a Binder ties a media and its
// options to a container view, giving a Playback.
package kohii.v1.core

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.MediaItem
import kohii.v1.media.VolumeInfo

enum class MemoryMode { LOW }

/** Which of a bucket's candidate playbacks may be active; SINGLE_PLAYER keeps the first. */
enum class Strategy : (Collection<Playback>) -> Collection<Playback> {
  SINGLE_PLAYER {
    override fun invoke(candidates: Collection<Playback>): Collection<Playback> = candidates.take(1)
  }
}

/** What Kohii.applyVolumeInfo changes: the one playback, or every playback of its bucket. */
enum class Scope { PLAYBACK, BUCKET }

class Playback internal constructor(val container: ViewGroup) {
  interface Controller {
    fun kohiiCanStart(): Boolean
    fun kohiiCanPause(): Boolean
  }

  var volumeInfo: VolumeInfo = VolumeInfo()
    internal set

  /** Back to the media's start, where the plain engine always is. */
  fun rewind() {
  }
}

class Manager internal constructor(internal val host: LifecycleOwner) {
  internal val buckets = mutableListOf<View>()

  /**
   * Makes the view a bucket: the playbacks inside it share bucket-wide volume. The plain engine
   * plays nothing, so no playback is ever picked to start and the selector is not asked.
   */
  fun addBucket(
    view: View,
    strategy: Strategy = Strategy.SINGLE_PLAYER,
    selector: (Collection<Playback>) -> Collection<Playback> = strategy
  ): Manager {
    if (buckets.none { it === view }) buckets.add(view)
    return this
  }
}

class Binder(private val engine: Kohii, media: MediaItem) {
  class Options {
    var tag: Any? = null
    var preload: Boolean = false
    var repeatMode: Int = 0
    var controller: Playback.Controller? = null
  }

  val options = Options()

  /**
   * Binds the media to the container (replacing its earlier playback) and hands over the
   * playback. The plain engine keeps no player, so the media and options are not used further.
   */
  fun bind(container: ViewGroup, callback: ((Playback) -> Unit)? = null) {
    val playback = engine.bind(container)
    callback?.invoke(playback)
  }
}
