/*
 * Runs HomeFragment's folder scan as a standalone AsyncTask that works on the fragment's fields
 * instead of captured locals. doInBackground appends each matching file in files to
 * fragment.statuses and then reverses the list. onPostExecute runs on the main thread and either
 * shows the help layout or builds a new adapter over fragment.statuses in a two-column grid.
 * fragment.statuses must already be a list before execute is called, and path must end with a
 * separator because names are joined by plain concatenation.
 */
package app.status.fragment;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;

import java.io.File;
import java.util.Collections;

import app.status.ui.WhatsAppPicturesAdapter;

public class ScanStatusesTask extends AsyncTask<Void, Void, Void> {

    public final HomeFragment fragment;
    public final File[] files;
    /**
     * One-element array whose slot 0 receives each joined path, so the caller's array holds the
     * last match after the run.
     */
    public final String[] names;
    public final String path;

    public ScanStatusesTask(HomeFragment fragment, File[] files, String[] names, String path) {
        this.fragment = fragment;
        this.files = files;
        this.names = names;
        this.path = path;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (files.length != 0) {
            for (File file : files) {
                // Suffix filter, e.g. "a.mp4" is kept and "a.png" is skipped.
                if (file.getName().endsWith(".jpg") || file.getName().endsWith("gif") || file.getName().endsWith(".mp4")) {
                    names[0] = path + file.getName();
                    // The title drops the last four characters, e.g. "x.jpg" becomes "x".
                    fragment.statuses.add(new ModelStatus(names[0], file.getName().substring(0, file.getName().length() - 4), 0));
                }
            }
            Collections.reverse(fragment.statuses);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
        super.onPostExecute(voids);

        try {
            // Without a grid view the scan result stays in fragment.statuses and nothing is shown.
            if (fragment.recyclerView == null) {
                return;
            }

            // An empty list shows help and hides the grid and MainActivity's static select-all
            // control.
            if (fragment.statuses.toArray().length <= 0) {
                fragment.helpLayout.setVisibility(View.VISIBLE);
                MainActivity.selectall.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.GONE);

            } else {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                MainActivity.selectall.setVisibility(View.VISIBLE);
                fragment.helpLayout.setVisibility(View.GONE);

                fragment.adapter = new WhatsAppPicturesAdapter(fragment.context, fragment.statuses, fragment.selection, fragment.host, fragment.callback);
                fragment.recyclerView.setAdapter(fragment.adapter);
                // Tells the newly set adapter to bind all rows from fragment.statuses.
                fragment.adapter.notifyDataSetChanged();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.context, 2);
                fragment.recyclerView.setLayoutManager(gridLayoutManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
