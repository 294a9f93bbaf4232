/*
 * Handles the submit button: it reads the static URL field, shows a toast for an empty or
 * malformed entry, and otherwise resets the last URL and title state and starts a download.
 */
package app.status.fragment;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.utils.Utils;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class SubmitUrlListener implements View.OnClickListener {

    public final DownloadFragment fragment;

    public SubmitUrlListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String url = DownloadFragment.urlInput.getText().toString();

        if (url.equals("")) {
            Toast.makeText(fragment.context, fragment.getResources().getString(R.string.enter_url), Toast.LENGTH_SHORT).show();
        } else if (!Patterns.WEB_URL.matcher(url).matches()) {
            Toast.makeText(fragment.context, fragment.getResources().getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show();
        } else {
            // Resets the shared check flag and the fragment's last URL and title before
            // startDownload is called.
            Utils.checkfb =false;
            fragment.lastUrl ="";
            fragment.lastTitle = "";
            fragment.startDownload();
        }
    }
}
