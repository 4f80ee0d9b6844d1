// Stand-in for Play Core's InstallStateUpdatedListener (com.google.android.play.core.install).
package com.google.android.play.core.install;

/**
 * Hears each install state of an update.
 */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
