/*
 * Key-value access to the private "insta_session" preferences file; the public constants are the
 * keys callers pass in. getInstance makes a new wrapper on every call, but all wrappers read and
 * write the same file. So no state lives here beyond the preferences handle.
 */
package com.dorraro.downloader.video.image.saver.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The Instagram session the sign-in keeps: whether signed in, its cookies and user id. */
public class SharePrefs {
    public static final String ISINSTALOGIN = "IsInstaLogin";
    public static final String COOKIES = "Cookies";
    public static final String CSRF = "csrf";
    public static final String SESSIONID = "session_id";
    public static final String USERID = "user_id";
    private final SharedPreferences preferences;

    private SharePrefs(Context context) {
        // Using the application context keeps the wrapper from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("insta_session", Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context context) {
        return new SharePrefs(context);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, and the new value is visible to later reads at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // An unset key reads as the empty string, never null.
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // An unset flag reads as false, so a fresh install reports not signed in.
        return preferences.getBoolean(key, false);
    }
}
