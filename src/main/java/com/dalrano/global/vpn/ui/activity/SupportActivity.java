/*
 * Lets the user write a message and send it to support through SupportSendClickListener, and
 * closes through SupportCloseListener. For non-premium users it places a banner from the network
 * that AdFlags.enabled picks.
 */
package com.dalrano.global.vpn.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.vpn.core.state.AppState;
import com.dalrano.global.vpn.R;

import app.ads.BannerAd;
import app.ads.placement.BannerAdHolder;
import app.ads2.AdFlags;
import app.host.SupportAdBannerListener;
import app.host.SupportCloseListener;
import app.host.SupportFbBannerListener;
import app.host.SupportInputBinding;
import app.host.SupportSendClickListener;

/**
 * Support screen: sends the user's message to support by e-mail; non-premium users see a banner.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        SupportInputBinding binding = new SupportInputBinding(this, findViewById(R.id.input_fb));
        // The send listener gets the input field itself, so it reads the text at tap time, not at
        // creation.
        findViewById(R.id.btn_send).setOnClickListener(new SupportSendClickListener(this, binding.inputText));
        findViewById(R.id.btn_close).setOnClickListener(new SupportCloseListener(this));
        // Premium users get an empty banner container.
        if (!AppState.isPremium) {
            LinearLayout banner = findViewById(R.id.banner_container);
            if (AdFlags.enabled) {
                new BannerAdHolder(this, getString(R.string.fb_banner_id), banner, new SupportFbBannerListener(this));
            } else {
                new BannerAd(this, banner, new SupportAdBannerListener(this), getString(R.string.admob_banner_id));
            }
        }
    }
}
