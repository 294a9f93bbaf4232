/*
 * Loads WhatsApp Web in an in-app WebView with JavaScript and DOM storage on; the plain
 * WebViewClient keeps navigation inside this WebView instead of handing links to a browser. The
 * back button goes to WebBackListener with this activity.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.WebBackListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** WhatsApp Web in a WebView, asked for as a desktop browser so that it offers its QR code. */
public class WhatsAppWeb extends AppCompatActivity {
    public static final String URL = "https://web.whatsapp.com/";
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_web);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Set before loadUrl, so the very first request already carries this user agent.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(URL);
        findViewById(R.id.back).setOnClickListener(new WebBackListener(this));
    }
}
