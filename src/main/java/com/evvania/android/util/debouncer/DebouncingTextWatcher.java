package com.evvania.android.util.debouncer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Text watcher that delays submitting the typed text until no further change happens for a short time.
 * It provides the implementation of simple cancellable timer task.
 */

public class DebouncingTextWatcher implements TextWatcher {

    private DebouncingTextWatcherCallback listener;

    private Timer timer;

    public interface DebouncingTextWatcherCallback {
        void submit(String charSequence);
    }

    public DebouncingTextWatcher(DebouncingTextWatcherCallback listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A cancelled Timer cannot be rescheduled, so each change gets a fresh one.
        if (timer != null) {
            // Cancel previous timer task
            timer.cancel();
        }

        startTimer(charSequence);
    }

    private void startTimer(CharSequence charSequence) {
        // Create new timer
        timer = new Timer();

        // Start the timer
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, 600 ms after the last change. Empty text
                // is never submitted, and the text is read when the task fires.
                if (listener == null || TextUtils.isEmpty(charSequence)) {
                    return;
                }

                listener.submit(charSequence.toString());
            }
        }, 600);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
