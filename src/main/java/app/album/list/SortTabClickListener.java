package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import app.util.PathUtils;

import java.util.Collections;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Colors sortBySizeButton topbg and the other two black, then re-sorts the shared mediaItems list
 * in place.
 */
public final class SortTabClickListener implements View.OnClickListener {
    public final WC_ItemsViewActivity activity;

    @Override
    public final void onClick(View view) {
        WC_ItemsViewActivity wC_ItemsViewActivity = this.activity;
        // Colors change even when the list is empty; only the sort is skipped then.
        PathUtils.setViewColor(wC_ItemsViewActivity, R.color.black, wC_ItemsViewActivity.sortByDateButton);
        WC_ItemsViewActivity wC_ItemsViewActivity2 = this.activity;
        PathUtils.setViewColor(wC_ItemsViewActivity2, R.color.black, wC_ItemsViewActivity2.sortByNameButton);
        WC_ItemsViewActivity wC_ItemsViewActivity3 = this.activity;
        PathUtils.setViewColor(wC_ItemsViewActivity3, R.color.topbg, wC_ItemsViewActivity3.sortBySizeButton);
        if (WC_ItemsViewActivity.mediaItems.size() != 0) {
            // voiceAdapter takes precedence. When it exists, the grid adapter is neither re-sorted
            // nor notified.
            if (this.activity.voiceAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, NameDescComparator2.INSTANCE);
                this.activity.voiceAdapter.notifyDataSetChanged();
                return;
            }
            WC_ItemsViewActivity wC_ItemsViewActivity4 = this.activity;
            if (wC_ItemsViewActivity4.gridAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, ReverseTitleComparator.instance);
                this.activity.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    public SortTabClickListener(WC_ItemsViewActivity wC_ItemsViewActivity) {
        this.activity = wC_ItemsViewActivity;
    }
}
