package com.dalrano.global.vpn.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrano.global.vpn.R;

/**
 * Web screen: shows the page given in the "webLink" extra under the title given in "activityName".
 */
public class loadingWebData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Both extras come only from the starting intent. A caller that omits one gets null for
        // it.
        setTitle(getIntent().getStringExtra("activityName"));
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("webLink"));
    }
}
