/*
 * Application subclass that publishes itself as a static context and builds the AppOpenManager at
 * process start.
 */
package com.dorraro.downloader.video.image.saver.utils;

import android.app.Application;
import android.content.Context;

public class Utilities extends Application {
    public static AppOpenManager appOpenManager;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // RestClient reads this field while building its base URL, so it has to be set first.
        context = this;
        appOpenManager = new AppOpenManager(this);
    }
}
