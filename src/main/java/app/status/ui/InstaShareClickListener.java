/*
 * Builds a send intent with a content URI from FileProvider for the file at the given adapter
 * position and shows the system chooser.
 */
package app.status.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/** Shares one downloaded file through the chooser. */
public final class InstaShareClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    /**
     * Fixed when the row is bound, so it must still index the same file in adapter.paths when the
     * click comes.
     */
    public final int position;

    public InstaShareClickListener(InstaDownloadAdapter instaDownloadAdapter, int i) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets images, videos and any other files go through the same share
        // path.
        intent.setType("*/*");
        // The authority is the package name plus ".provider" and must match a provider declared
        // for the app; FileProvider throws when the file lies outside that provider's configured
        // paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                new File(adapter.paths.get(position))));
        // Without this grant the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
