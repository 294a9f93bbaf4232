/*
 * Makes a view act as the Back key for Instagram_Main_Activity by passing its clicks to
 * onBackPressed.
 */
package app.status.fragment;

import android.view.View;

import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

public final class BackClickListener implements View.OnClickListener {
    public final Instagram_Main_Activity activity;

    public BackClickListener(Instagram_Main_Activity instagram_Main_Activity) {
        this.activity = instagram_Main_Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
