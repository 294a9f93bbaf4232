/*
 * Opens the album screen for the tapped creation row. It passes the source tag Creation and the
 * row's captured position as intent extras.
 */
package app.status.ui;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.wclearcatch.MyPhotoAlbumFragment;

public final class OpenAlbumClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public OpenAlbumClickListener(CreationAdapter creationAdapter, final int position) {
        adapter = creationAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CreationAdapter creationAdapter = this.adapter;
        int position = this.position;
        Intent intent = new Intent(creationAdapter.activity, MyPhotoAlbumFragment.class);
        intent.putExtra("intclass", "Creation");
        // The position is the row's index in CreationAdapter's static items list, as captured at
        // bind time.
        intent.putExtra("position", position);
        // Reorder-to-front brings an already running instance of the screen forward instead of
        // stacking a new one; no-animation suppresses the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        creationAdapter.activity.startActivity(intent);
    }
}
