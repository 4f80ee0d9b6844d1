/*
 * Exercises the support, FAQ, subscription and web screens under Robolectric; each test starts
 * StandIns beforehand and stops it afterwards. No purchase is added, so the user is not premium
 * and the support screen shows a banner. The subscription test drives the store's setup response
 * and purchases. It checks that a plan can be bought only after its details arrive and that
 * reported purchases are acknowledged.
 */
package com.dalrano.global.vpn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.dalrano.global.vpn.ui.activity.SubscriptionActivity;
import com.dalrano.global.vpn.ui.activity.SupportActivity;
import com.dalrano.global.vpn.ui.activity.faq_activity;
import com.dalrano.global.vpn.ui.activity.loadingWebData;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The support, FAQ, subscription and web screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private StandIns standIns;

    @Before
    public void start() throws Exception {
        // Started anew for each test with "screens-device" and true.
        standIns = new StandIns().start("screens-device", true);
    }

    @After
    public void stop() throws Exception {
        standIns.stop();
    }

    @Test
    public void supportSendsTheMessageByEmailAndCloses() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // One child: the banner loaded for a non-premium user.
        assertEquals(1, ((ViewGroup) support.findViewById(R.id.banner_container)).getChildCount());
        // An empty message is refused with a toast, and no activity starts.
        support.findViewById(R.id.btn_send).performClick();
        assertEquals("Please explain the issue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(support).getNextStartedActivity());

        ((EditText) support.findViewById(R.id.input_fb)).setText("It drops every hour");
        support.findViewById(R.id.btn_send).performClick();
        // With text, a chooser wraps an e-mail intent that carries the support address, the
        // subject string and the message as its body.
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(support.getString(R.string.feedback_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It drops every hour", email.getStringExtra(Intent.EXTRA_TEXT));

        support.findViewById(R.id.btn_close).performClick();
        assertTrue(support.isFinishing());
    }

    @Test
    public void faqShowsTheTappedAnswerAndItsCloseKeepsTheScreen() {
        faq_activity faq = Robolectric.buildActivity(faq_activity.class).setup().get();
        shadowOf((ListView) faq.findViewById(R.id.faq_list)).performItemClick(1);
        assertTrue(faq.dialog.isShowing());
        assertEquals(faq.getResources().getStringArray(R.array.faq_answers)[1],
                ((TextView) faq.dialog.findViewById(R.id.faq_answer)).getText().toString());
        // Close dismisses only the dialog, and the FAQ screen stays.
        faq.dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(faq.dialog.isShowing());
        assertFalse(faq.isFinishing());
    }

    @Test
    public void buyingAPlanAsksTheStoreOnceDetailsArriveAndReportedPurchasesAreAcknowledged() {
        // With setup answered by 6, tapping a plan reaches no buy request, and buy() shows no
        // toast for the empty answer.
        standIns.store.setupResponse = 6;
        Robolectric.buildActivity(SubscriptionActivity.class).setup().get().findViewById(R.id.btn_plan_plus).performClick();
        assertTrue(standIns.store.buyRequests.isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());

        standIns.store.setupResponse = 0;
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Details arrive asynchronously, so the plus plan is tapped on each idle step until a buy
        // request reaches the store.
        StandIns.idleUntil(() -> {
            subscription.findViewById(R.id.btn_plan_plus).performClick();
            return !standIns.store.buyRequests.isEmpty();
        });
        // Plan 1 maps to this product id, and the toast carries the store's answer text.
        assertEquals(Collections.singletonList("plusglobal"), standIns.store.buyRequests);
        assertEquals("Billing not supported for type of request", ShadowToast.getTextOfLatestToast());

        // A purchase reported after the screen is open is acknowledged by its token.
        standIns.store.addPurchase("goldglobal");
        StandIns.idleUntil(() -> !standIns.store.acknowledged.isEmpty());
        assertEquals(Collections.singleton("token-1"), standIns.store.acknowledged);
    }

    @Test
    public void privacyPolicyOpensInTheWebScreenAndCloseFinishes() {
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        subscription.findViewById(R.id.tv_privacy).performClick();
        Intent intent = shadowOf(subscription).getNextStartedActivity();
        // The web screen is built from the intent the privacy link started, so its title and URL
        // come from that intent's extras.
        loadingWebData web = Robolectric.buildActivity(loadingWebData.class, intent).setup().get();
        assertEquals("Privacy Policy", web.getTitle().toString());
        assertEquals(web.getString(R.string.privacy_policy_link),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Close finishes the subscription screen.
        subscription.findViewById(R.id.btn_close).performClick();
        assertTrue(subscription.isFinishing());
    }
}
