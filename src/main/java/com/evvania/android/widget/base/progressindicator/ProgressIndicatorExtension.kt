/*
 * Toggles a linear progress indicator's visibility from one loading flag.
 */
package com.evvania.android.widget.base.progressindicator

import com.google.android.material.progressindicator.LinearProgressIndicator

fun LinearProgressIndicator.loading(show: Boolean) {
    if (show) show()
    else hide()
}
