/*
 * Switches Instagram_Main_Activity's pager to its second page and recolors the two tab buttons, so
 * the download tab shows green and the insta tab shows black.
 */
package app.status.fragment;

import android.graphics.Color;
import android.view.View;

import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

public final class DownloadTabClickListener implements View.OnClickListener {
    public final Instagram_Main_Activity activity;

    public DownloadTabClickListener(Instagram_Main_Activity instagram_Main_Activity) {
        this.activity = instagram_Main_Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewPager.setCurrentItem(1);
        this.activity.instaButton.setTextColor(Color.parseColor("#000000"));
        // Only the text colors change, so both buttons stay enabled for further clicks.
        this.activity.downloadButton.setTextColor(Color.parseColor("#11AE43"));
    }
}
