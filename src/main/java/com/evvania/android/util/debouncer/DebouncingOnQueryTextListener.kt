/*
 * Debounces search-view text changes. Each change cancels the pending timer and schedules the
 * action 600 ms later, so only the last text in a quick burst runs.
 */
package com.evvania.android.util.debouncer

import androidx.appcompat.widget.SearchView
import java.util.Timer
import java.util.TimerTask

class DebouncingOnQueryTextListener(private val action: (String) -> Unit) : SearchView.OnQueryTextListener  {

    private var timer: Timer? = null

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        timer?.cancel()
        startTimer(newText)
        return false
    }

    private fun startTimer(query: String?) {
        // Empty text runs the action at once with an empty string on the calling thread. Non-empty
        // text runs it later on the timer's background thread.
        if (query.isNullOrEmpty()) {
            action("")
        } else {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        action(query)
                    }
                }, 600L)
            }
        }

    }
}
