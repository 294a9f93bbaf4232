/*
 * Forwards a click on its view to the stored WC_ItemsViewActivity's onBackPressed, so that view
 * behaves like the system back key.
 */
package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

public final class ActivityBackClickListener implements View.OnClickListener {
    public final WC_ItemsViewActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public ActivityBackClickListener(WC_ItemsViewActivity wC_ItemsViewActivity) {
        this.activity = wC_ItemsViewActivity;
    }
}
