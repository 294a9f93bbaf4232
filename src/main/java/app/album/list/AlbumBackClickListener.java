/*
 * Forwards any click on its view to the stored MyPhotoAlbumFragment's onBackPressed, so that view
 * acts as a back control for the album fragment.
 */
package app.album.list;

import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.MyPhotoAlbumFragment;

public final class AlbumBackClickListener implements View.OnClickListener {
    public final MyPhotoAlbumFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.onBackPressed();
    }

    public AlbumBackClickListener(MyPhotoAlbumFragment myPhotoAlbumFragment) {
        this.fragment = myPhotoAlbumFragment;
    }
}
