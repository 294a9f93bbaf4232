/*
 * Handles the size sort button in the items screen by restyling the three sort buttons and
 * reordering the static mediaItems list that WC_ItemsViewActivity and its adapters read. The list
 * is sorted in place and then the adapter in use is told to redraw, so both must refer to the same
 * list object.
 */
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
public final class SortSizeClickListener implements View.OnClickListener {
    /**
     * Read on every click for its three buttons and its two adapters.
     */
    public final WC_ItemsViewActivity activity;

    @Override
    public final void onClick(View view) {
        // Colors change even when the list is empty; only the sort is skipped then.
        PathUtils.setViewColor(activity, R.color.black, activity.sortByDateButton);
        PathUtils.setViewColor(activity, R.color.black, activity.sortByNameButton);
        PathUtils.setViewColor(activity, R.color.topbg, activity.sortBySizeButton);
        if (WC_ItemsViewActivity.mediaItems.size() != 0) {
            // voiceAdapter takes precedence. When it exists, the grid adapter is neither re-sorted
            // nor notified.
            if (this.activity.voiceAdapter != null) {
                // SizeDescComparator and GridSizeDescComparator give the same descending
                // folderPath order, so the two branches differ only in which adapter is notified.
                Collections.sort(WC_ItemsViewActivity.mediaItems, SizeDescComparator.INSTANCE);
                this.activity.voiceAdapter.notifyDataSetChanged();
                return;
            }
            // When neither adapter exists, the buttons are recolored but the list is left
            // unsorted.
            if (this.activity.gridAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, GridSizeDescComparator.instance);
                this.activity.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    public SortSizeClickListener(WC_ItemsViewActivity activity) {
        this.activity = activity;
    }
}
