/*
 * Opens Video_View for the pager item at the stored position when its path contains mp4, passing
 * the path and handing the intent to PathUtils.putExtraWithFlags with abc/xyz and the
 * reorder-to-front and no-animation flags; other items ignore the click.
 */
package app.album.list;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.Video_View;

import app.util.PathUtils;

public final class PagerItemClickListener implements View.OnClickListener {
    public final ImagePagerAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The position must still be inside the adapter's list when the click happens.
        if (adapter.items.get(position).filePath.contains("mp4")) {
            Intent intent = new Intent(adapter.context, Video_View.class);
            intent.putExtra("path", adapter.items.get(position).filePath);
            PathUtils.putExtraWithFlags(intent, "abc", "xyz", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
            adapter.context.startActivity(intent);
        }
    }

    public PagerItemClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
