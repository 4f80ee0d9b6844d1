// Stand-in for Play Core's Task (com.google.android.play.core.tasks), which needs the Play Store.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that already holds its result; listeners hear it on the main thread, as Play Core's do.
 */
public class Task<TResult> {
    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
