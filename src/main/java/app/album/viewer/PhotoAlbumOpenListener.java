/*
 * Opens MyPhotoAlbumFragment as an activity for one PhotoGridAdapter item. It passes the item's
 * position, plus intclass set to Catch, through PathUtils together with the reorder-to-front and
 * no-animation flags.
 */
package app.album.viewer;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.media.adapter.PhotoGridAdapter;
import com.dorraro.downloader.video.image.saver.wclearcatch.MyPhotoAlbumFragment;

import app.util.PathUtils;

public final class PhotoAlbumOpenListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final int position;

    public PhotoAlbumOpenListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MyPhotoAlbumFragment.class);
        intent.putExtra("position", position);
        // The position extra is put first, and PathUtils then adds the intclass extra and the
        // flags to the same intent.
        PathUtils.putExtraWithFlags(intent, "intclass", "Catch", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
        adapter.activity.startActivity(intent);
    }
}
