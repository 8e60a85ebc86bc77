// Stand-ins for kohii-core's kohii.v1.media.MediaItem and VolumeInfo (kohii is replaced whole: see
// kohii/v1/exoplayer/Kohii.kt for why).
package kohii.v1.media

import android.net.Uri

/** A media to play, by its address. */
class MediaItem(val uri: Uri)

/** A playback's sound: muted or not, and its volume from 0 to 1. */
data class VolumeInfo(val mute: Boolean = false, val volume: Float = 1f)
