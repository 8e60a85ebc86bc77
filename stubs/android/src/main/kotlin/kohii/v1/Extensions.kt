// Stand-in for kohii-core's kohii.v1 extensions (kohii is replaced whole: see
// kohii/v1/exoplayer/Kohii.kt for why).
package kohii.v1

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** The CoordinatorLayout behavior of this view, if it sits in a CoordinatorLayout and has one. */
fun View.viewBehavior(): CoordinatorLayout.Behavior<*>? =
  (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
