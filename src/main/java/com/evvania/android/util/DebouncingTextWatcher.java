/*
 * Debounces text input. Each change cancels the pending timer and starts a new one, so the
 * callback fires with the latest text only after 600 ms pass with no further change. Empty text is
 * never submitted.
 */
package com.evvania.android.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

public class DebouncingTextWatcher implements TextWatcher {

    private DebouncingTextWatcherCallback listener;
    private Timer timer;

    public DebouncingTextWatcher(DebouncingTextWatcherCallback listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling drops the previous pending task, which limits a burst of keystrokes to one
        // submission.
        if (timer != null) {
            timer.cancel();
        }
        startTimer(s);
    }

    @Override
    public void afterTextChanged(Editable s) {}

    public interface DebouncingTextWatcherCallback {
        void submit(String query);
    }

    /* ------------------------
     * Private methods
     * ------------------------ */
    private void startTimer(final CharSequence charSequence) {
        // A new Timer, with its own thread, is made on each change, since a cancelled Timer cannot
        // schedule again.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread, so the callback must
                // be safe to call off the main thread.
                if (listener != null && !TextUtils.isEmpty(charSequence)) {
                    listener.submit(charSequence.toString());
                }
            }
        }, 600L);
    }
}
