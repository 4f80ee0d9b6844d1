// Stand-in for Play Core's task listener (com.google.android.play.core.tasks), which needs the Play Store.
package com.google.android.play.core.tasks;

/**
 * Receives the result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
