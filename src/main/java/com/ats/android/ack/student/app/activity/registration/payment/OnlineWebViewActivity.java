/*
 * Opens the payment link from OnlinePaymentActivity in an in-app WebView with JavaScript on and
 * pages scaled to fit. Each page load shows the loading dialog until it finishes, and tapped links
 * load in the same view. On each start, the app language from the session is applied to the
 * resources.
 */
package com.ats.android.ack.student.app.activity.registration.payment;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;

import java.util.Locale;

public class OnlineWebViewActivity extends BaseActivityNew {

    private WebView myWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_web_view);
        // Read under the key OnlinePaymentActivity uses. A missing extra gives null.
        String url = getIntent().getStringExtra("payment_link");
        myWebView = findViewById(R.id.webview);
        myWebView.setWebViewClient(new MyWebViewClient());
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setLoadWithOverviewMode(true);
        myWebView.loadUrl(url);
    }

    @Override
    protected void onStart() {
        UserSession userSession = new UserSession(OnlineWebViewActivity.this);
        String lang;
        // Language code 1 maps to Arabic; every other value falls back to English.
        if(userSession.retrieveAppLang() == 1){
            lang = "ar";
        }else{
            lang = "en";
        }
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Locale and layout direction are set before super.onStart, so the screen's resources and
        // right-to-left layout follow the chosen language.
        configuration.setLocale(new Locale(lang));
        configuration.setLayoutDirection(new Locale(lang));
        resources.updateConfiguration(configuration, displayMetrics);

        super.onStart();
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation inside this WebView
            // rather than passing it to another app.
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            dismissLoadingDialog();
        }
    }
}
