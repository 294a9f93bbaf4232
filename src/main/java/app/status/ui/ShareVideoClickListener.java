/*
 * Shares one creation file through the system share chooser. It builds a FileProvider content Uri
 * for the row's file and attaches it as the stream of a send intent.
 */
package app.status.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public ShareVideoClickListener(CreationAdapter creationAdapter, final int position) {
        adapter = creationAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CreationAdapter creationAdapter = this.adapter;
        int position = this.position;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        // The path comes from CreationAdapter's static items at the captured position. If the
        // authority doesn't match the manifest's provider, getUriForFile throws, and nothing here
        // catches it.
        Uri uri = FileProvider.getUriForFile(creationAdapter.activity, creationAdapter.activity.getPackageName() + ".provider", new File(CreationAdapter.items.get(position).filePath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        creationAdapter.activity.startActivity(Intent.createChooser(intent, "Share Video!"));
    }
}
