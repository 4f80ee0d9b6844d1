/*
 * Prints the app's start as it runs: it brings up the device through StandIns, drives
 * SplashActivityNew, and on each poll of the main looper reports any new toast, AlertDialog or
 * snackbar. When the splash starts MainActivity, it builds that screen from the same intent, waits
 * for the connect button to be enabled and prints its visible texts. Any other next screen ends
 * the run with a message, and stop runs in every case.
 */
package com.dalrano.global.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.dalrano.global.vpn.ui.SplashActivityNew;
import com.dalrano.global.vpn.ui.activity.MainActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: launches the app on a Robolectric device with its stand-ins and prints each screen,
 * toast, snackbar and dialog it shows until the main screen is up. Run with -Dtest=StartDriver;
 * -DandroidId=... picks the device, -DvpnServer=false starts no VPN server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {
    @Test
    public void start() throws Exception {
        // The VPN server is left out only when the property is exactly false; an absent property
        // starts one.
        StandIns standIns = new StandIns().start(System.getProperty("androidId", "driver-device"),
                !"false".equals(System.getProperty("vpnServer")));
        try {
            Activity splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
            System.out.println("screen: SplashActivityNew");
            // Remembers what was already printed across polls: toast counts as strings, dialogs
            // and snackbars by identity.
            Set<Object> seen = new HashSet<>();
            // A one-element array, since the lambda can only hand a value out through an object,
            // not by assigning a captured local.
            Intent[] next = new Intent[1];
            StandIns.idleUntil(() -> {
                report(splash, seen);
                next[0] = shadowOf(splash).peekNextStartedActivity();
                // Only an intent with a component ends the wait; peek does not consume, so the
                // same intent is seen again on each poll.
                return next[0] != null && next[0].getComponent() != null;
            });
            report(splash, seen);
            if (next[0] == null || !next[0].getComponent().getClassName().equals(MainActivity.class.getName())) {
                System.out.println("the start stopped on the splash screen");
                return;
            }
            // Built from the splash's own intent, so MainActivity gets whatever extras the splash
            // put in it.
            Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            StandIns.idleUntil(() -> main.findViewById(R.id.btn_connect).isEnabled());
            System.out.println("screen: MainActivity");
            for (String text : StandIns.shownTexts(main.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            standIns.stop();
        }
    }

    private static void report(Activity splash, Set<Object> seen) {
        // The key changes with each new toast count, so a toast is printed once; if two appear
        // between polls only the latest is printed, and a first poll with no toast stores its key
        // without printing.
        if (seen.add("toast " + ShadowToast.shownToastCount()) && ShadowToast.shownToastCount() > 0) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every shown dialog is marked seen, but only androidx AlertDialogs are printed.
            if (seen.add(dialog) && dialog instanceof androidx.appcompat.app.AlertDialog) {
                System.out.println("dialog: " + String.join(" | ", StandIns.shownTexts(dialog.getWindow().getDecorView())));
            }
        }
        SnackbarContentLayout snackbar = StandIns.findSnackbar(splash.getWindow().getDecorView());
        if (snackbar != null && seen.add(snackbar)) {
            System.out.println("snackbar: " + snackbar.getMessageView().getText() + " [" + snackbar.getActionView().getText() + "]");
        }
    }
}
