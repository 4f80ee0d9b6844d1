/*
 * Connects and disconnects the VPN with a Base64-encoded profile read from the "connection_data"
 * preferences, and mirrors the tunnel's state on screen. onCreate wires the buttons, the drawer
 * entries and a reusable disconnect dialog to listener objects that call back into this activity.
 * It then registers a connectivity receiver whose results reach an OfflineObserver through
 * LiveData, joins VpnStatus as state listener and applies the last known level at once. For
 * non-premium users, loadAds picks one of two ad networks by AdFlags.enabled. When the
 * interstitial closes, handleActionButton runs the action recorded in actionButton.
 */
package com.dalrano.global.vpn.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.app.vpn.core.state.AppState;
import com.dalrano.global.vpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.BannerAd;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import app.ads.placement.BannerAdHolder;
import app.ads.placement.FbInterstitialAd;
import app.ads2.AdFlags;
import app.host.AdmobBannerListener;
import app.host.ConnectClickListener;
import app.host.ConnectConfirmListener;
import app.host.ConnectRunnable;
import app.host.DismissDialogListener;
import app.host.DrawerOpenListener;
import app.host.FbBannerListener;
import app.host.MainAdListener;
import app.host.MainInterstitialListener;
import app.host.OfflineObserver;
import app.host.PremiumClickListener;
import app.util.NetworkUtil;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.VpnTunnel;

/**
 * Main screen: connects the VPN with the profile that the splash screen saved, disconnects it through a
 * dialog, opens the premium plans and the drawer's screens, and shows the ads of non-premium users.
 */
public class MainActivity extends AppCompatActivity implements VpnStatus.StateListener {

    /**
     * Which action waits behind the interstitial; handleActionButton dispatches on it.
     */
    public enum ActionButton { ActionBtnConnect, ActionBtnPremium }

    /**
     * Null until a listener sets it; with null, handleActionButton does nothing.
     */
    public ActionButton actionButton;
    /**
     * Built only in the AdMob branch of loadAds, so it is null for premium users and when
     * AdFlags.enabled is set.
     */
    public InterstitialAdManager interstitialAdManager;
    public FbInterstitialAd fbInterstitialAd;
    public CountDownTimer countdownTimer;
    public Dialog dialog;
    public Button connectButton;
    public View dataView;
    public DrawerLayout drawerLayout;
    /**
     * True only when the "file" preference exists; profile stays null otherwise.
     */
    public boolean fileSelected;
    public String profile;
    public int progress;
    /**
     * Set true once updateState sees the connected level.
     */
    public boolean canShowDialog;

    private TextView stateView;
    private final MutableLiveData<Boolean> online = new MutableLiveData<>();
    /**
     * Runs on the main thread for each connectivity broadcast, so setValue is allowed here and the
     * observer gets the current availability.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            online.setValue(NetworkUtil.isNetworkAvailable(context));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        dataView = findViewById(R.id.ll_main_data);
        connectButton = findViewById(R.id.btn_connect);
        stateView = findViewById(R.id.tv_state);

        // The splash screen keeps the Base64 profile under "file" and the location under "city"; a
        // missing city shows as empty text.
        SharedPreferences connectionData = getSharedPreferences("connection_data", MODE_PRIVATE);
        String file = connectionData.getString("file", null);
        fileSelected = file != null;
        if (fileSelected) {
            // Decoded with the platform default charset; Base64.decode throws
            // IllegalArgumentException on malformed input, which would fail onCreate.
            profile = new String(Base64.decode(file, Base64.DEFAULT));
        }
        ((TextView) findViewById(R.id.tv_location)).setText(connectionData.getString("city", ""));

        connectButton.setOnClickListener(new ConnectClickListener(this));
        findViewById(R.id.btn_premium).setOnClickListener(new PremiumClickListener(this));
        findViewById(R.id.btn_menu).setOnClickListener(new DrawerOpenListener(this));
        findViewById(R.id.nav_support).setOnClickListener(v -> startActivity(new Intent(this, SupportActivity.class)));
        findViewById(R.id.nav_faq).setOnClickListener(v -> startActivity(new Intent(this, faq_activity.class)));

        // One dialog, built once and shown again on each disconnect request.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_disconnect);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new ConnectConfirmListener(this));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(this));

        online.observe(this, new OfflineObserver(this));
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Registering before reading lastLevel shows a tunnel that is already up when the screen
        // opens, and later changes arrive through updateState.
        VpnStatus.setStateListener(this);
        updateState(VpnStatus.lastLevel);
        if (!AppState.isPremium) {
            loadAds();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; without it the destroyed activity's receiver
        // would leak.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    private void loadAds() {
        LinearLayout banner = findViewById(R.id.banner_container);
        // The connect button waits until the interstitial's load has finished, either way.
        connectButton.setEnabled(false);
        // True picks the Audience Network banner and interstitial with the fb_* ids, false the
        // AdMob ones; the banner objects are not kept, because they place themselves into the
        // container through their listeners.
        if (AdFlags.enabled) {
            new BannerAdHolder(this, getString(R.string.fb_banner_id), banner, new FbBannerListener(this));
            fbInterstitialAd = new FbInterstitialAd(this, new MainInterstitialListener(this), getString(R.string.fb_interstitial_id));
        } else {
            new BannerAd(this, banner, new AdmobBannerListener(this), getString(R.string.admob_banner_id));
            // The manager's host is the MainAdListener, which InterstitialContentCallback casts
            // back to reach this activity when the ad is dismissed.
            interstitialAdManager = new InterstitialAdManager(this, this, new MainAdListener(this));
            // Loads asynchronously; the result goes to InterstitialLoadCallback, which holds the
            // manager.
            InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(interstitialAdManager));
        }
    }

    /**
     * Both load paths end in the same step, which re-enables the connect button.
     */
    public void onAdLoadFinished() {
        onInterstitialLoadFinished();
    }

    public void onInterstitialLoadFinished() {
        connectButton.setEnabled(true);
    }

    /**
     * Called after the dismissed ad has been cleared from the manager, so the held-back action
     * runs with no ad pending.
     */
    public void onInterstitialClosed() {
        handleActionButton();
    }

    /**
     * Connect runs ConnectRunnable synchronously on the calling thread; premium opens the plans
     * screen.
     */
    public void handleActionButton() {
        if (actionButton == ActionButton.ActionBtnConnect) {
            new ConnectRunnable(this).run();
        } else if (actionButton == ActionButton.ActionBtnPremium) {
            startActivity(new Intent(this, SubscriptionActivity.class));
        }
    }

    /**
     * Hands the decoded profile text straight to VpnTunnel.start.
     */
    public static void connectWithProfile(MainActivity activity, String profile) {
        VpnTunnel.start(profile);
    }

    public void stopConnection() {
        VpnTunnel.stop();
    }

    /**
     * The animation starts before the visibility changes; INVISIBLE keeps the panel's layout
     * space, unlike GONE.
     */
    public void slideLayout(Activity activity, int viewId, int animId, boolean visible) {
        View panel = activity.findViewById(viewId);
        panel.startAnimation(AnimationUtils.loadAnimation(activity, animId));
        panel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Called by VpnStatus on each change and once from onCreate.
     */
    @Override
    public void updateState(ConnectionStatus level) {
        if (level == ConnectionStatus.LEVEL_CONNECTED) {
            // State 2 stops the countdown at its next tick, which saves the seconds left.
            ICSOpenVPNApplication.connectionState = 2;
            canShowDialog = true;
            connectButton.setBackgroundResource(R.drawable.connection_button_connected);
            stateView.setText(R.string.state_connected);
        } else if (level == ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET) {
            stateView.setText(R.string.state_connecting);
        } else {
            // Every level other than connected and connecting, errors included, resets the state
            // to 0.
            ICSOpenVPNApplication.connectionState = 0;
            stateView.setText(R.string.state_not_connected);
        }
    }
}
