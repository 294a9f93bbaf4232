/*
 * Loads the Instagram login page from Utils.instagramHost in a WebView and, after every finished
 * page load, reads the cookies the platform CookieManager holds for that URL. saveSession acts
 * only once both sessionid and ds_user_id are present, so earlier pages, including the login form
 * itself, are ignored. It then stores the whole cookie string and the parsed values in SharePrefs,
 * sets RESULT_OK and finishes. The swipe-refresh control goes to a listener built with this
 * activity.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorraro.downloader.video.image.saver.utils.SharePrefs;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.listeners.LoginRefreshListener;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Instagram's sign-in page. Once a page carries the session cookies, the session is kept in
 * SharePrefs and the screen closes with RESULT_OK.
 */
public class LoginActivity extends AppCompatActivity {
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        webView = findViewById(R.id.webView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new LoginRefreshListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // getCookie returns null when the URL has no cookies; cookie() turns null into "",
                // so saveSession simply returns.
                saveSession(CookieManager.getInstance().getCookie(url));
            }
        });
        webView.loadUrl(Utils.instagramHost(this) + "accounts/login/");
    }

    public void saveSession(String cookies) {
        String sessionId = cookie(cookies, "sessionid");
        String userId = cookie(cookies, "ds_user_id");
        // With either value missing nothing is stored, no result is set and the page stays open,
        // so the check repeats on each later page load.
        if (sessionId.isEmpty() || userId.isEmpty()) {
            return;
        }
        SharePrefs prefs = SharePrefs.getInstance(this);
        prefs.putString(SharePrefs.COOKIES, cookies);
        // csrftoken may be absent, in which case an empty string is stored.
        prefs.putString(SharePrefs.CSRF, cookie(cookies, "csrftoken"));
        prefs.putString(SharePrefs.SESSIONID, sessionId);
        prefs.putString(SharePrefs.USERID, userId);
        prefs.putBoolean(SharePrefs.ISINSTALOGIN, true);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Parses a "k1=v1; k2=v2" cookie string. Each part is trimmed and split at the first '=' only,
     * so "a=b=c" yields "b=c" for a. Names must match exactly, case included; the first match wins
     * and a missing name gives "".
     */
    private static String cookie(String cookies, String name) {
        if (cookies != null) {
            for (String part : cookies.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) return pair[1];
            }
        }
        return "";
    }
}
