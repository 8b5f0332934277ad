/*
 * A single full-window WebView that loads the URL from the intent.
 */
package com.lordero.galaxy.gucci.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra, titled with the "sharetitle" extra.
 */
public class WebViewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a client, following a link can leave this view for another app; a plain
        // WebViewClient keeps navigation inside it.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(getIntent().getStringExtra("sharetitle"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
