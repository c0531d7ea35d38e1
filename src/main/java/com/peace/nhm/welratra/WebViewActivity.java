/*
 * Opens the intent's "link" extra in a WebView and titles the screen with its "title" extra; in
 * the tests a PPT row's server URL arrives here.
 */
package com.peace.nhm.welratra;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.binding.WebBinding;

/**
 * Shows a PPT material online from its link.
 */
public class WebViewActivity extends AppCompatActivity {
    public WebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        binding = new WebBinding(findViewById(R.id.webRoot), findViewById(R.id.webView));
        setTitle(getIntent().getStringExtra("title"));
        binding.webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
