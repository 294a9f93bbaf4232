package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import app.util.PathUtils;

import java.util.Collections;
import java.util.Objects;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Sorts the shared mediaItems by displayName and refreshes whichever adapter exists.
 */
public final class SortDateClickListener implements View.OnClickListener {
    public final WC_ItemsViewActivity activity;

    @Override
    public final void onClick(View view) {
        WC_ItemsViewActivity wC_ItemsViewActivity = this.activity;
        Objects.requireNonNull(wC_ItemsViewActivity);
        // With an empty list nothing happens, including the button color change.
        if (WC_ItemsViewActivity.mediaItems.size() != 0) {
            PathUtils.setViewColor(wC_ItemsViewActivity, R.color.topbg, wC_ItemsViewActivity.sortByNameButton);
            PathUtils.setViewColor(wC_ItemsViewActivity, R.color.black, wC_ItemsViewActivity.sortByDateButton);
            PathUtils.setViewColor(wC_ItemsViewActivity, R.color.black, wC_ItemsViewActivity.sortBySizeButton);
            // Only one adapter is refreshed. voiceAdapter wins when both are set.
            if (wC_ItemsViewActivity.voiceAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, DateComparator.instance);
                wC_ItemsViewActivity.voiceAdapter.notifyDataSetChanged();
                return;
            }
            if (wC_ItemsViewActivity.gridAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, DateAscComparator.instance);
                wC_ItemsViewActivity.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    public SortDateClickListener(WC_ItemsViewActivity wC_ItemsViewActivity) {
        this.activity = wC_ItemsViewActivity;
    }
}
