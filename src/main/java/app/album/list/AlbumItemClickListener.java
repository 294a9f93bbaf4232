/*
 * Opens WC_ItemsViewActivity for the tapped album row. The click position indexes
 * activity.albumItems, so that list must stay in the same order as the rows on screen. The album's
 * filePath goes in the Name extra, and Strpath carries the fixed value Clear.
 */
package app.album.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;
import com.dorraro.downloader.video.image.saver.wclearcatch.WClearCatchActivity;

import app.util.PathUtils;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final WClearCatchActivity activity;

    public AlbumItemClickListener(WClearCatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, WC_ItemsViewActivity.class);
        intent.putExtra("Strpath", "Clear");
        // The album's filePath goes under "Name", with reorder-to-front and no-animation flags
        // passed through PathUtils.putExtraWithFlags.
        PathUtils.putExtraWithFlags(intent, "Name",
                activity.albumItems.get(position).filePath,
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The new activity is started from the album activity itself, so it joins that task.
        activity.startActivity(intent);
    }
}
