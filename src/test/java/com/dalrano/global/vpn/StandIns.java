/*
 * Prepares a Robolectric device for the start tests and takes it down again. start resets static
 * state, sets the Android ID, opens an AccountServer on the port named in api_base_url, and can
 * open a loopback socket that AccountServer hands out as the VPN server. It also binds an
 * InAppBillingService to the Play billing intent; stop closes what start opened. The static
 * helpers poll the main looper with idleUntil while the HTTP server and socket threads answer.
 * They also walk view trees depth-first to find snackbars, texts and visible strings.
 */
package com.dalrano.global.vpn;

import static org.robolectric.Shadows.shadowOf;

import accountserver.AccountServer;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.vending.billing.InAppBillingService;
import com.app.vpn.core.state.AppState;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.VpnTunnel;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import app.ads2.AdFlags;

/** Starts the stand-ins that the app talks to on a Robolectric device, and stops them again. */
public class StandIns {
    /**
     * Read in a field initializer, so a StandIns can only be built inside a running Robolectric
     * test, where the application exists.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public AccountServer accounts;
    public ServerSocket vpnServer;
    public InAppBillingService store;
    /**
     * The accept thread writes this list while stop reads it on the test thread, hence a
     * copy-on-write list; the sockets are kept only so stop can close them.
     */
    private final List<Socket> vpnClients = new CopyOnWriteArrayList<>();

    /** The account server (its port from the app's api_base_url), the VPN server it names, the billing store. */
    public StandIns start(String androidId, boolean withVpnServer) throws IOException {
        // Reset first, because a test that set premium or a connected VPN would otherwise carry
        // that into this start.
        resetSharedState();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        accounts = new AccountServer(Uri.parse(app.getString(R.string.api_base_url)).getPort());
        if (withVpnServer) {
            // Port 0 lets the system pick a free port; the backlog is 5 and only the loopback
            // address is bound.
            vpnServer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
            // Accepts on its own thread, since accept blocks until stop closes the socket.
            new Thread(this::acceptVpnClients).start();
            accounts.setVpnServer("127.0.0.1", vpnServer.getLocalPort());
        }
        store = new InAppBillingService(app);
        // Registers the three subscription plans as products of type subs.
        for (String plan : new String[]{"basicglobal", "plusglobal", "goldglobal"}) {
            store.addProduct(plan, "subs");
        }
        // Makes the billing bind intent resolvable in the package manager and returns store as the
        // bound service for that component, so the app's bindService on this intent reaches store.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = InAppBillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), store);
        return this;
    }

    /**
     * Runs until accept throws: stop closes vpnServer, accept then fails with an IOException and
     * the thread ends.
     */
    private void acceptVpnClients() {
        try {
            while (true) {
                vpnClients.add(vpnServer.accept());
            }
        } catch (IOException closed) {
            // the test is over
        }
    }

    /**
     * vpnServer is null when start ran without a VPN server. Closing it before walking the client
     * list ends the accept thread, so no socket is added after the loop.
     */
    public void stop() throws IOException {
        VpnTunnel.stop();
        accounts.stop();
        if (vpnServer != null) {
            vpnServer.close();
        }
        for (Socket client : vpnClients) {
            client.close();
        }
    }

    /** Static state lives on between tests in one Robolectric sandbox. */
    public static void resetSharedState() {
        VpnStatus.lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
        ICSOpenVPNApplication.sessionActive = false;
        ICSOpenVPNApplication.connectionState = 0;
        AppState.isPremium = false;
        AdFlags.enabled = false;
        AppUpdateManager.offeredAvailability = 1;
    }

    /** Runs the main looper until the condition holds, while the stand-ins answer on other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after 15 seconds without failing, so callers must check the condition or its
        // result afterwards; with 20 ms sleeps that is at most about 750 rounds.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Runs the tasks now queued on the main looper; the sleep then gives the server and
            // socket threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** The activity that the given one started next, once it has been started. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued so the wait can see it, and get then takes it off the
        // queue; after a timeout this returns null.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The snackbar shown under root, or null. */
    public static SnackbarContentLayout findSnackbar(View root) {
        if (root instanceof SnackbarContentLayout) {
            return (SnackbarContentLayout) root;
        }
        // The instanceof test in the loop condition makes a leaf view run zero rounds; children
        // are searched in order, depth-first, and the first match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            SnackbarContentLayout found = findSnackbar(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view under root that shows the text, or null. */
    public static View findText(View root, String text) {
        // contentEquals compares with the TextView's CharSequence whatever its type, such as a
        // Spanned; text itself must not be null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the views shown under root. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown also checks the ancestors, so texts inside a hidden group are skipped even
        // though its children are still visited; empty texts are left out.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Texts come in pre-order, a parent's before its children's.
                texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
