package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Holds no state, so the single shared instance can serve every caller; completion changes nothing.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public static final AdInitListener instance = new AdInitListener();
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
