/*
 * Handles a click on the name-sort button by sorting the shared static
 * WC_ItemsViewActivity.mediaItems list and refreshing an adapter. The name button is coloured
 * topbg and the date and size buttons black. An empty list leaves everything unchanged.
 */
package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

import app.util.PathUtils;

import java.util.Collections;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class SortNameClickListener implements View.OnClickListener {
    public final WC_ItemsViewActivity activity;

    @Override
    public final void onClick(View view) {
        if (WC_ItemsViewActivity.mediaItems.size() != 0) {
            PathUtils.setViewColor(activity, R.color.topbg, activity.sortByNameButton);
            PathUtils.setViewColor(activity, R.color.black, activity.sortByDateButton);
            PathUtils.setViewColor(activity, R.color.black, activity.sortBySizeButton);
            // voiceAdapter takes priority: when set, only it is sorted and refreshed. Otherwise
            // the grid comparator is used. With neither adapter set, the colours still change but
            // the list stays unsorted.
            if (activity.voiceAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, NameAscComparator.instance);
                activity.voiceAdapter.notifyDataSetChanged();
                return;
            }
            if (activity.gridAdapter != null) {
                Collections.sort(WC_ItemsViewActivity.mediaItems, GridNameAscComparator.instance);
                activity.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    public SortNameClickListener(WC_ItemsViewActivity activity) {
        this.activity = activity;
    }
}
