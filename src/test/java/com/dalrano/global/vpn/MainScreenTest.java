/*
 * Drives MainActivity under Robolectric after the real splash screen has saved a profile through
 * StandIns, whose servers and store back each test and are stopped after it. Tests tap views, move
 * the main looper's clock, and check the VPN level, the panels, the dialogs and the ads. Premium
 * comes from a purchase added to the store before the splash runs.
 */
package com.dalrano.global.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import app.ads2.AdFlags;
import com.app.vpn.core.state.AppState;
import com.dalrano.global.vpn.ui.SplashActivityNew;
import com.dalrano.global.vpn.ui.activity.MainActivity;
import com.dalrano.global.vpn.ui.activity.SubscriptionActivity;
import com.dalrano.global.vpn.ui.activity.SupportActivity;
import com.dalrano.global.vpn.ui.activity.faq_activity;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;
import de.blinkt.openvpn.core.VpnStatus;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity: connect, countdown, disconnect, give up, premium, drawer, offline, and its ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandIns standIns;

    @After
    public void stop() throws Exception {
        standIns.stop();
    }

    /** Runs the real start, so that the profile is saved, and returns the main screen it opens. */
    private Intent start(boolean premium) throws Exception {
        // A fresh StandIns for each test, started with "main-device" and true.
        standIns = new StandIns().start("main-device", true);
        if (premium) {
            // A purchase that exists before the splash runs makes it set AppState.isPremium, so no
            // ads load.
            standIns.store.addPurchase("basicglobal");
        }
        // The main screen is built from the intent the splash screen started, so it gets whatever
        // that intent carries.
        return StandIns.nextStarted(Robolectric.buildActivity(SplashActivityNew.class).setup().get());
    }

    private static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Moves the paused main looper's clock, running timers and posted work due in that span.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Expected visibilities of the today panel and the data panel, which swap on connect and
     * disconnect.
     */
    private static void assertPanels(MainActivity main, int today, int data) {
        assertEquals(today, main.findViewById(R.id.ll_main_today).getVisibility());
        assertEquals(data, main.dataView.getVisibility());
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void premiumConnectsAtOnceWithoutAdsAndDisconnectsThroughTheDialog() throws Exception {
        MainActivity main = main(start(true));
        // For premium, the banner container stays empty and no interstitial manager exists.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());
        assertNull(main.interstitialAdManager);
        main.connectButton.performClick();
        // Connecting finishes asynchronously, so the looper is idled until VpnStatus reports
        // connected.
        StandIns.idleUntil(() -> VpnStatus.lastLevel == ConnectionStatus.LEVEL_CONNECTED);
        advance(2);
        assertPanels(main, View.INVISIBLE, View.VISIBLE);
        assertEquals("Connected", ((TextView) main.findViewById(R.id.tv_state)).getText().toString());
        // The countdown, stopped by state 2, saves its seconds left; after the two seconds
        // advanced, 28 is expected.
        assertEquals("28", main.getSharedPreferences("settings_data", 0).getString("connection_time", null));

        // While connected, a tap opens the disconnect dialog; cancel only hides it, and confirm
        // stops the tunnel.
        main.connectButton.performClick();
        assertTrue(main.dialog.isShowing());
        main.dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(main.dialog.isShowing());
        main.connectButton.performClick();
        main.dialog.findViewById(R.id.btn_confirm).performClick();
        advance(2);
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.lastLevel);
        assertPanels(main, View.VISIBLE, View.INVISIBLE);
        assertTrue(main.connectButton.getBackground() instanceof StateListDrawable);
    }

    @Test
    public void givesUpAfterThirtySecondsWithNothingListening() throws Exception {
        MainActivity main = main(start(true));
        // With the VPN server closed, no reply comes. The level is still connecting at 25 s and
        // not connected by 32 s, so the give-up falls between them.
        standIns.vpnServer.close();
        main.connectButton.performClick();
        advance(25);
        assertEquals(ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, VpnStatus.lastLevel);
        advance(7);
        assertEquals(ConnectionStatus.LEVEL_NOTCONNECTED, VpnStatus.lastLevel);
        assertFalse(ICSOpenVPNApplication.sessionActive);
        assertPanels(main, View.VISIBLE, View.INVISIBLE);
        // After giving up, a new tap starts a fresh session.
        main.connectButton.performClick();
        assertTrue(ICSOpenVPNApplication.sessionActive);
    }

    @Test
    public void withoutNetworkOrProfileATapStartsNothing() throws Exception {
        Intent intent = start(true);
        NetworkInfo network = connectivity(standIns.app).getActiveNetworkInfo();
        // With no active network, the tap is refused.
        shadowOf(connectivity(standIns.app)).setActiveNetworkInfo(null);
        main(intent).connectButton.performClick();
        assertFalse(ICSOpenVPNApplication.sessionActive);

        shadowOf(connectivity(standIns.app)).setActiveNetworkInfo(network);
        // The network is back but the profile is cleared; a new activity is built so onCreate
        // rereads the empty preferences and fileSelected is false.
        standIns.app.getSharedPreferences("connection_data", 0).edit().clear().commit();
        main(intent).connectButton.performClick();
        assertFalse(ICSOpenVPNApplication.sessionActive);
    }

    @Test
    public void premiumButtonDrawerEntriesAndOfflineToast() throws Exception {
        MainActivity main = main(start(true));
        main.findViewById(R.id.btn_premium).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_menu).performClick();
        // The drawer animation advances only as frames are drawn. So up to 100 frames of 16 ms,
        // about 1.6 s, are drawn onto an offscreen 480×800 bitmap until the drawer is open.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && !main.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.nav_support).performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.nav_faq).performClick();
        assertEquals(faq_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Dropping the network and sending the broadcast makes the receiver post false to the
        // LiveData; idling lets OfflineObserver show its toast.
        shadowOf(connectivity(main)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You're offline", ShadowToast.getTextOfLatestToast());
    }

    /** The banner shows, the button waits for the interstitial, which runs before the first connect only. */
    private void interstitialBeforeConnect(boolean audienceNetwork, Class<? extends View> bannerType) throws Exception {
        Intent intent = start(false);
        // Set after the splash and before MainActivity is built, since loadAds reads it in
        // onCreate.
        AdFlags.enabled = audienceNetwork;
        MainActivity main = main(intent);
        // The button is enabled right after setup, which shows the interstitial's load has already
        // finished.
        assertTrue(main.connectButton.isEnabled());
        assertTrue(bannerType.isInstance(((ViewGroup) main.findViewById(R.id.banner_container)).getChildAt(0)));
        main.connectButton.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The tap shows the ad first and holds the connect back until Close is tapped and the
        // looper idles.
        assertFalse(ICSOpenVPNApplication.sessionActive);
        StandIns.findText(ad.getWindow().getDecorView(), "Close").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ICSOpenVPNApplication.sessionActive);
        StandIns.idleUntil(() -> VpnStatus.lastLevel == ConnectionStatus.LEVEL_CONNECTED);
        // Once connected, the next tap opens the disconnect dialog rather than another ad.
        main.connectButton.performClick();
        assertTrue(main.dialog.isShowing());
    }

    @Test
    public void admobInterstitialBeforeConnect() throws Exception {
        interstitialBeforeConnect(false, com.google.android.gms.ads.AdView.class);
    }

    @Test
    public void audienceNetworkInterstitialBeforeConnect() throws Exception {
        interstitialBeforeConnect(true, com.facebook.ads.AdView.class);
    }

    @Test
    public void offlineAtLoadLogsBannerFailureAndConnectsAtOnce() throws Exception {
        Intent intent = start(false);
        NetworkInfo network = connectivity(standIns.app).getActiveNetworkInfo();
        // Built while offline, the banner fails: nothing is added, the failure is logged under
        // "adTag", and the button is still enabled.
        shadowOf(connectivity(standIns.app)).setActiveNetworkInfo(null);
        MainActivity main = main(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.connectButton.isEnabled());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());
        assertTrue(ShadowLog.getLogsForTag("adTag").get(0).msg.startsWith("Admob banner Failed to loaded"));
        // With the network restored, the tap connects with no interstitial holding it back.
        shadowOf(connectivity(standIns.app)).setActiveNetworkInfo(network);
        main.connectButton.performClick();
        assertTrue(ICSOpenVPNApplication.sessionActive);
        assertFalse(AppState.isPremium);
    }
}
