/*
 * Reloads statuses for the GB variant when its drawer item is tapped. It follows the same steps as
 * BusinessWhatsappRefreshListener, with its own folders, its own package name and a Utils.count of
 * 1. The chosen folder's files go to ScanStatusesTask. A missing or unlistable folder shows
 * HomeFragment's help layout instead. The install warning, the drawer close and the interstitial
 * attempt follow on every path.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.status.fragment.HomeFragment;
import app.status.fragment.ScanStatusesTask;
import app.util.PathUtils;

import java.io.File;
import java.util.ArrayList;

public final class GbWhatsappRefreshListener implements View.OnClickListener {
    /**
     * Gives each click access to the spinner, the drawer and the homeFragment whose list is
     * rebuilt.
     */
    public final MainActivity mainActivity;

    public GbWhatsappRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Resets the filter and list, then rescans the GBWhatsApp statuses folder.
     */
    @Override
    public final void onClick(View view) {
        // Back to the first filter entry so the new scan isn't filtered.
        mainActivity.spinner.setSelection(0);
        HomeFragment homeFragment = mainActivity.homeFragment;
        // A fresh list, so nothing from the previous scan is carried over.
        homeFragment.statuses = new ArrayList<>();
        // A shared static: 1 marks this variant, while the business listener writes 2.
        Utils.count = 1;
        // The folder in older shared storage is preferred when it exists; otherwise the
        // Android/Media location is used.
        String path = PathUtils.exists("/storage/emulated/0/GBWhatsApp/Media/.Statuses/")
                ? PathUtils.externalPath("/GBWhatsApp/Media/.Statuses/")
                : "/storage/emulated/0/Android/Media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/";
        File file = new File(path);
        if (file.exists()) {
            // An empty folder still yields an array, so the task runs with no files instead of the
            // help layout being shown.
            File[] files = file.listFiles();
            String[] searchQuery = {""};
            // listFiles returns null when the path can't be read as a directory; this is handled
            // like a missing folder.
            if (files != null) {
                new ScanStatusesTask(homeFragment, files, searchQuery, path).execute();
            } else {
                try {
                    // Nothing is hidden when the list view hasn't been bound yet.
                    if (homeFragment.recyclerView != null) {
                        // Hides the list and shows the help layout and no select-all.
                        homeFragment.recyclerView.setVisibility(View.GONE);
                        homeFragment.helpLayout.setVisibility(View.VISIBLE);
                        MainActivity.selectall.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A folder that doesn't exist gets the same help-layout treatment as an unreadable
            // one.
            try {
                if (homeFragment.recyclerView != null) {
                    homeFragment.recyclerView.setVisibility(View.GONE);
                    homeFragment.helpLayout.setVisibility(View.VISIBLE);
                    MainActivity.selectall.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Checked whatever the scan found, and only while the fragment has an activity.
        if (!homeFragment.isAppInstalled("com.gbwhatsapp") && homeFragment.getActivity() != null) {
            Snackbar.make(homeFragment.getActivity().findViewById(android.R.id.content), "GBWhatsapp not installed", Snackbar.LENGTH_SHORT).show();
        }
        mainActivity.drawer.closeDrawer(Gravity.START);
        // Called last, after the drawer is closed, on every path through this method.
        mainActivity.tryShowInterstitial();
    }
}
