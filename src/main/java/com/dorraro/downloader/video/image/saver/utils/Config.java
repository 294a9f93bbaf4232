/*
 * Static reader of the "ALL" string in the "PREFRENCE" preferences file.
 */
package com.dorraro.downloader.video.image.saver.utils;

import android.content.Context;

/**
 * Reads the save/share counter that the viewers keep in the "PREFRENCE" preferences.
 */
public class Config {
    public static String getALLState(Context context) {
        // Mode 0 is MODE_PRIVATE. The result is the empty string when the key was never written.
        return context.getSharedPreferences("PREFRENCE", 0).getString("ALL", "");
    }
}
