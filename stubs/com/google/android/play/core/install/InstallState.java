// Stand-in for Play Core's InstallState (com.google.android.play.core.install), which needs the Play Store.
package com.google.android.play.core.install;

/**
 * One install status of an update: 11 downloaded, 4 installed, others in between.
 */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
