/*
 * Checks the start through SplashActivityNew against the account server, VPN socket and billing
 * store that StandIns brings up. Each test starts them with its own Android ID and options and
 * builds the splash with Robolectric. It then waits on the main looper and asserts on the next
 * started activity, toasts, dialogs, snackbars, saved preferences or the requests the account
 * server logged. The @After method stops them again after each test.
 */
package com.dalrano.global.vpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import androidx.appcompat.app.AlertDialog;
import com.app.vpn.core.state.AppState;
import com.dalrano.global.vpn.ui.SplashActivityNew;
import com.dalrano.global.vpn.ui.activity.MainActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start through SplashActivityNew: sign-in, profile, subscription, app update, and their errors. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Set by each test through start and closed by stop after it.
     */
    private StandIns standIns;

    @After
    public void stop() throws Exception {
        standIns.stop();
    }

    private static SplashActivityNew splash() {
        return Robolectric.buildActivity(SplashActivityNew.class).setup().get();
    }

    private String openedBy(Activity splash) {
        // Waits up to 15 seconds for the next started activity and consumes it, so a later call
        // sees the activity started after that one.
        return StandIns.nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void firstRunCreatesAccountAndProfileAndSecondRunReusesThem() throws Exception {
        standIns = new StandIns().start("device-1", true);
        assertEquals(MainActivity.class.getName(), openedBy(splash()));
        String file = standIns.app.getSharedPreferences("connection_data", 0).getString("file", "");
        // The profile is saved Base64-encoded as file in connection_data. AccountServer writes
        // remote with the host and port given to setVpnServer, so this shows the profile came from
        // this run's server.
        assertTrue(new String(Base64.decode(file, Base64.DEFAULT)).contains("remote 127.0.0.1 " + standIns.vpnServer.getLocalPort()));
        assertFalse(AppState.isPremium);
        // AccountServer logs the method and the URI with its query, so this holds only if the
        // password travels in the form body, not in the URL.
        assertTrue(standIns.accounts.requestLines.stream().noneMatch(line -> line.contains("password")));

        assertEquals(MainActivity.class.getName(), openedBy(splash()));
        // The account's address as the app builds it from the Android ID.
        String keystore = standIns.app.getString(R.string.api_base_url) + "keystore_openvpn.php?email=device-1@kk.com";
        try (InputStream in = new URL(keystore).openStream()) {
            // Still one profile after the second run, so the second start reused the stored
            // account and profile instead of creating another.
            assertEquals(1, new JSONObject(new Scanner(in).useDelimiter("\\A").next()).getJSONArray("data").length());
        }
    }

    @Test
    public void plusSignInTheEmailReachesTheServer() throws Exception {
        standIns = new StandIns().start("device+8", true);
        // URLDecoder turns an unescaped + into a space, and createUser rejects addresses with
        // whitespace, so this passes only if the app sends the + escaped.
        assertEquals(MainActivity.class.getName(), openedBy(splash()));
    }

    @Test
    public void subscriptionAtStartSetsPremiumAndAStoreErrorStillOpensMain() throws Exception {
        standIns = new StandIns().start("device-2", true);
        // The store holds a plusglobal purchase before the splash queries it.
        standIns.store.addPurchase("plusglobal");
        assertEquals(MainActivity.class.getName(), openedBy(splash()));
        assertTrue(AppState.isPremium);

        // Nothing resets AppState.isPremium between the two runs, so the false below must come
        // from the app itself once setupResponse is 6.
        standIns.store.setupResponse = 6;
        assertEquals(MainActivity.class.getName(), openedBy(splash()));
        assertFalse(AppState.isPremium);
    }

    @Test
    public void offlineDeviceStaysOnSplashWithToast() throws Exception {
        standIns = new StandIns().start("device-3", true);
        ConnectivityManager manager = (ConnectivityManager) standIns.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivityNew splash = splash();
        // Runs the queued work once; the toast must be there afterwards without waiting for other
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection available.", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity gives null when nothing was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void connectedVpnOpensMainAtOnce() throws Exception {
        standIns = new StandIns().start("device-4", true);
        // Set before the splash is built, so the splash sees a connected VPN during setup.
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_CONNECTED;
        SplashActivityNew splash = splash();
        // Checked without idling, so MainActivity must be started during setup itself, and the
        // splash must be finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingVpnServerAsksToContactSupport() throws Exception {
        // Without a VPN server, AccountServer gives profiles an empty server_openvpn; the test
        // expects that to end in an AlertDialog.
        standIns = new StandIns().start("device-5", false);
        SplashActivityNew splash = splash();
        StandIns.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an intent that wraps the e-mail intent in EXTRA_INTENT;
        // subject and recipients are read from that inner intent.
        Intent email = shadowOf(splash).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(splash.getString(R.string.feedback_email_subject_splash), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(new String[]{"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void refusedAccountEndsInDismissableSnackbar() throws Exception {
        // If the empty ID is turned into an address as in the first test, it gives @kk.com, which
        // fails createUser's pattern because that needs at least one character before the @.
        standIns = new StandIns().start("", true);
        SplashActivityNew splash = splash();
        StandIns.idleUntil(() -> StandIns.findSnackbar(splash.getWindow().getDecorView()) != null);
        SnackbarContentLayout snackbar = StandIns.findSnackbar(splash.getWindow().getDecorView());
        assertTrue(snackbar.getMessageView().getText().toString().startsWith("Error fetching data"));
        assertEquals("Okay", snackbar.getActionView().getText().toString());
        snackbar.getActionView().performClick();
        // The dismissal is not immediate, so the looper's clock is moved on a second before the
        // snackbar is expected gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(StandIns.findSnackbar(splash.getWindow().getDecorView()));
        // After the error snackbar the start stays on the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerEndsInSnackbar() throws Exception {
        standIns = new StandIns().start("device-9", true);
        // Stopping the account server before the splash leaves nothing listening on the API port,
        // so the app's requests fail to connect.
        standIns.accounts.stop();
        SplashActivityNew splash = splash();
        StandIns.idleUntil(() -> StandIns.findSnackbar(splash.getWindow().getDecorView()) != null);
        assertTrue(StandIns.findSnackbar(splash.getWindow().getDecorView()).getMessageView().getText().toString().startsWith("Error fetching data"));
    }

    @Test
    public void offeredUpdateStartsFlowAndEachResultTakesItsStep() throws Exception {
        standIns = new StandIns().start("device-6", true);
        // This test expects 2 to make the splash start the update flow; resetSharedState puts back
        // 1 for the other tests.
        AppUpdateManager.offeredAvailability = 2;
        SplashActivityNew splash = splash();
        shadowOf(Looper.getMainLooper()).idle();
        // The flow is started for result with request code 123; each receiveResult below answers
        // that same request.
        ShadowActivity.IntentForResult flow = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(123, flow.requestCode);

        // RESULT_FIRST_USER is expected to show a failure toast and, after idling, to start the
        // flow again with 123.
        shadowOf(splash).receiveResult(flow.intent, Activity.RESULT_FIRST_USER, null);
        assertEquals("Update Failed!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, shadowOf(splash).getNextStartedActivityForResult().requestCode);

        shadowOf(splash).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user", ShadowToast.getTextOfLatestToast());
        // A cancel opens the app's store page through a market link instead.
        assertEquals("market://details?id=com.dalrano.global.vpn", shadowOf(splash).getNextStartedActivity().getDataString());

        // Clears leftovers so that openedBy below sees the activity started for RESULT_OK.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(splash).receiveResult(flow.intent, Activity.RESULT_OK, null);
        assertEquals("Update success!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), openedBy(splash));
    }

    @Test
    public void installStatesShowSnackbarToastAndStopListening() throws Exception {
        standIns = new StandIns().start("device-7", true);
        SplashActivityNew splash = splash();
        // The splash's own update manager, so the reported states reach the listener the splash
        // registered.
        AppUpdateManager manager = splash.appUpdateManager;
        manager.reportInstallState(2);
        assertEquals("InstallStateUpdatedListener: state: 2", ShadowToast.getTextOfLatestToast());

        // After state 11 and an idle, the splash is expected to show the install snackbar.
        manager.reportInstallState(11);
        shadowOf(Looper.getMainLooper()).idle();
        SnackbarContentLayout snackbar = StandIns.findSnackbar(splash.getWindow().getDecorView());
        assertEquals("New app is ready!", snackbar.getMessageView().getText().toString());
        assertEquals("Install", snackbar.getActionView().getText().toString());
        snackbar.getActionView().performClick();
        // After Install is clicked, a further state 2 must add no toast, which shows the click
        // unregistered the listener.
        int toasts = ShadowToast.shownToastCount();
        manager.reportInstallState(2);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
