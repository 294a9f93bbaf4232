/*
 * Passes a view click to the activity's onBackPressed, so the click acts the same as the system
 * back action.
 */
package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.WClearCatchActivity;

public final class BackPressListener implements View.OnClickListener {
    public final WClearCatchActivity activity;

    public BackPressListener(WClearCatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
            activity.onBackPressed();
    }
}
