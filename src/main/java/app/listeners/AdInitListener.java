package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.dorraro.downloader.video.image.saver.activity.SplashActivity;

/**
 * Holds no state, so the single shared instance can serve every caller; completion changes nothing
 * beyond reading SplashActivity.DEFAULT_FLAG.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener instance = new AdInitListener();
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        int control = SplashActivity.DEFAULT_FLAG;
    }
}
