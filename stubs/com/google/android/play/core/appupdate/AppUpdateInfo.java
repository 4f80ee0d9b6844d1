// Stand-in for Play Core's AppUpdateInfo (com.google.android.play.core.appupdate), which needs the Play Store.
package com.google.android.play.core.appupdate;

/**
 * What the store says of an update: 1 none, 2 available, 3 in progress; only immediate updates
 * (type 1) are offered.
 */
public class AppUpdateInfo {
    private final int updateAvailability;

    public AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Play Core can also allow flexible (type 0) updates; this never does.
        return updateAvailability != 1 && appUpdateType == 1;
    }
}
