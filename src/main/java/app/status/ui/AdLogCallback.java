/*
 * Shared stateless interstitial callback whose adFinished only writes an info log entry with empty
 * tag and message; OpenViewClickListener passes INSTANCE when showing an ad.
 */
package app.status.ui;

import android.util.Log;

import com.dorraro.downloader.video.image.saver.utils.InterstitialCallback;

public final class AdLogCallback implements InterstitialCallback {
    public static final AdLogCallback INSTANCE = new AdLogCallback();

    @Override // com.dorraro.downloader.video.image.saver.utils.InterstitialCallback
    public final void adFinished() {
        Log.i("", "");
    }
}
