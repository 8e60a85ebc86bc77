// Stand-in for rongi's async-task library, com.github.rongi.async.Tasks (not served by any
// registry): runs a Callable on a background thread and hands its result, or the exception it
// threw, to a callback on the main thread.
package com.github.rongi.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tasks {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onFinish(T result, Callable<T> task, Exception error);
    }

    private Tasks() {
    }

    public static <T> void execute(final Callable<T> task, final Callback<T> callback) {
        EXECUTOR.execute(() -> {
            T result = null;
            Exception error = null;
            try {
                result = task.call();
            } catch (Exception e) {
                error = e;
            }
            final T finalResult = result;
            final Exception finalError = error;
            MAIN.post(() -> callback.onFinish(finalResult, task, finalError));
        });
    }
}
