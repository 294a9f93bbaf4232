/*
 * Forwards a row click to the adapter's listener, using the position captured when this listener
 * was built. Clicks are ignored while the adapter's path list is empty.
 */
package app.status.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        if (adapter.paths.size() != 0) {
            adapter.listener.notifyPosition(position);
        }
    }

    public PositionClickListener(InstaDownloadAdapter instaDownloadAdapter, int i) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
    }
}
