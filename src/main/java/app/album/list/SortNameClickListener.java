package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import app.util.PathUtils;

import java.util.Collections;
import java.util.Objects;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Colors sortByDateButton topbg and the others black, then re-sorts the shared mediaItems list.
 */
public final class SortNameClickListener implements View.OnClickListener {
    public final WC_ItemsViewActivity activity;

    @Override
    public final void onClick(View view) {
        WC_ItemsViewActivity wC_ItemsViewActivity = this.activity;
        Objects.requireNonNull(wC_ItemsViewActivity);
        // An empty list skips both the color change and the sort.
        if (WC_ItemsViewActivity.mediaItems.size() != 0) {
            PathUtils.setViewColor(wC_ItemsViewActivity, R.color.topbg, wC_ItemsViewActivity.sortByDateButton);
            PathUtils.setViewColor(wC_ItemsViewActivity, R.color.black, wC_ItemsViewActivity.sortByNameButton);
            PathUtils.setViewColor(wC_ItemsViewActivity, R.color.black, wC_ItemsViewActivity.sortBySizeButton);
            if (wC_ItemsViewActivity.voiceAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, DateDescComparator.INSTANCE);
                wC_ItemsViewActivity.voiceAdapter.notifyDataSetChanged();
                return;
            }
            if (wC_ItemsViewActivity.gridAdapter != null) {
                // The grid gets descending modifiedTime order. The static list is sorted in place,
                // so every holder sees it.
                Collections.sort(WC_ItemsViewActivity.mediaItems, SizeAscComparator.instance);
                wC_ItemsViewActivity.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    public SortNameClickListener(WC_ItemsViewActivity wC_ItemsViewActivity) {
        this.activity = wC_ItemsViewActivity;
    }
}
