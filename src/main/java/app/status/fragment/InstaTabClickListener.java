/*
 * Brings the pager back to its first page and marks the Instagram tab green and the download tab
 * black, reaching the activity's public fields directly.
 */
package app.status.fragment;

import android.graphics.Color;
import android.view.View;

import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

public final class InstaTabClickListener implements View.OnClickListener {
    public final Instagram_Main_Activity activity;

    public InstaTabClickListener(Instagram_Main_Activity instagram_Main_Activity) {
        this.activity = instagram_Main_Activity;
    }

    @Override
    public final void onClick(View view) {
        // Page 0 is the first page; the colours below only mark which tab is selected and are not
        // tied to the pager's own state.
        this.activity.viewPager.setCurrentItem(0);
        this.activity.instaButton.setTextColor(Color.parseColor("#11AE43"));
        this.activity.downloadButton.setTextColor(Color.parseColor("#000000"));
    }
}
