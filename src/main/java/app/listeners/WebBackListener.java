package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.WhatsAppWeb;

/**
 * Sends the web chat screen's back button through onBackPressed, the same path as the system back
 * key.
 */
public final class WebBackListener implements View.OnClickListener {
    public final WhatsAppWeb activity;
    public WebBackListener(WhatsAppWeb activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
