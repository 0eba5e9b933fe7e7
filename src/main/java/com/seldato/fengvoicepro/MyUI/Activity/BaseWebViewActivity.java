/*
 * Shows a page in the layout's WebView, taking the title text and the address from intent extras.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.seldato.fengvoicepro.R;

/**
 * 网页：extras "title"、"url"
 */
public class BaseWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The title goes through initTitle, so the title bar's back button finishes the screen
        // rather than going back in page history.
        initTitle(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.id_webview)).loadUrl(getIntent().getStringExtra("url"));
    }
}
