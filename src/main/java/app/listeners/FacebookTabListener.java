/*
 * Selects the first page (index 0) of the Facebook screen's pager. It turns the facebbok label
 * green and the download label black, the reverse of FacebookDownloadTabListener.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Main_Facebook_Activity;

public final class FacebookTabListener implements View.OnClickListener {
    public final Main_Facebook_Activity activity;

    public FacebookTabListener(Main_Facebook_Activity main_Facebook_Activity) {
        this.activity = main_Facebook_Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.fbvp.setCurrentItem(0);
        this.activity.facebbok.setTextColor(Color.parseColor("#11AE43"));
        this.activity.download.setTextColor(Color.parseColor("#000000"));
    }
}
