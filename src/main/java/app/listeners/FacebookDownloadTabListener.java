/*
 * Selects the second page (index 1) of the Facebook screen's pager and highlights its label. It
 * mirrors FacebookTabListener, which selects page 0.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Main_Facebook_Activity;

public final class FacebookDownloadTabListener implements View.OnClickListener {
    public final Main_Facebook_Activity activity;

    public FacebookDownloadTabListener(Main_Facebook_Activity main_Facebook_Activity) {
        this.activity = main_Facebook_Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.fbvp.setCurrentItem(1);
        // Each tab listener sets both labels, so exactly one shows green whichever tab was tapped
        // last.
        this.activity.facebbok.setTextColor(Color.parseColor("#000000"));
        this.activity.download.setTextColor(Color.parseColor("#11AE43"));
    }
}
