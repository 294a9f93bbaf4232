/*
 * Runs each time the image preview pager settles on a page. It builds the file that page would
 * have in the StatusSaver folder of external storage, then uses DelayedRunnable to show the save
 * button as done or not done.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Shows whether the photo paged to is already saved in the StatusSaver folder. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePreviewActivity activity;

    public PageChangeListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page title is treated as a path and only its file name is kept. For example, a title
        // ending in /x.jpg is checked as StatusSaver/x.jpg.
        String title = String.valueOf(((ViewPager) activity.findViewById(R.id.view_pager_preview)).getAdapter().getPageTitle(position));
        File saved = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusSaver", new File(title).getName());
        // DelayedRunnable is run straight away on this thread: 0 when that file exists, 1 when it
        // does not.
        new DelayedRunnable(saved.exists() ? 0 : 1, activity).run();
    }
}
