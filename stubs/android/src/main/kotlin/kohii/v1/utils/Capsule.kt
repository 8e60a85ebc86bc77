// Stand-in for kohii-core's kohii.v1.utils.Capsule (kohii is replaced whole: see
// kohii/v1/exoplayer/Kohii.kt for why): builds its instance on the first get, from that call's
// argument, and returns the same one after.
package kohii.v1.utils

class Capsule<T : Any, A>(private val creator: (A) -> T) {
  @Volatile private var instance: T? = null

  fun get(arg: A): T = instance ?: synchronized(this) {
    instance ?: creator(arg).also { instance = it }
  }
}
