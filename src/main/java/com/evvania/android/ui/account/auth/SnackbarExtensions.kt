package com.evvania.android.ui.account.auth

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar.setTextMaxLines came with a later Material release than the 1.4.0 this app links; this
 * sets the same limit on the snackbar's message view.
 */
fun Snackbar.setTextMaxLines(maxLines: Int): Snackbar {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
    return this
}
