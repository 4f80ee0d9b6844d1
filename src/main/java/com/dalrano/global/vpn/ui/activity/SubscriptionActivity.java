package com.dalrano.global.vpn.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.dalrano.global.vpn.R;

import java.util.List;

import app.billing.purchase.PurchaseManager;
import app.host.PrivacyPolicyClickListener;
import app.host.SubscriptionCloseListener;
import app.toast.ToastHelper;

/**
 * Premium plans: buys plan 0, 1 or 2 from the store and shows the store's answer; links the privacy
 * policy.
 */
public class SubscriptionActivity extends AppCompatActivity
        implements PurchaseManager.StatusListener, PurchaseManager.SkuDetailsListener {

    private PurchaseManager purchaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        findViewById(R.id.btn_close).setOnClickListener(new SubscriptionCloseListener(this));
        findViewById(R.id.tv_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        // The array index is the plan number given to launchBillingFlow: basic 0, plus 1, gold 2.
        int[] plans = {R.id.btn_plan_basic, R.id.btn_plan_plus, R.id.btn_plan_gold};
        for (int i = 0; i < plans.length; i++) {
            // This per-iteration copy gives each lambda its own plan number.
            int plan = i;
            findViewById(plans[i]).setOnClickListener(v -> buy(plan));
        }
        // Both listeners are set before startConnection, so results that arrive from the
        // connection find them.
        purchaseManager = new PurchaseManager(this);
        purchaseManager.listener = this;
        purchaseManager.skuDetailsCallback = this;
        purchaseManager.startConnection();
    }

    private void buy(int plan) {
        // Until the plans' details arrive there is nothing to buy, and the answer is empty.
        String answer = purchaseManager.launchBillingFlow(plan);
        // An empty answer shows no toast. A store that never sends details therefore leaves the
        // screen silent.
        if (!answer.isEmpty()) {
            ToastHelper.showToast(this, answer);
        }
    }

    @Override
    public void onStatus(String status) {
        // The flow's answer is shown by buy(), which gets it from launchBillingFlow.
    }

    @Override
    public void onSkuDetailsResult(List<SkuDetails> details) {
        // launchBillingFlow reads the details from the manager itself.
    }
}
