/*
 * Handles the drawer item that reloads statuses for the business app variant. It clears
 * HomeFragment's list, sets Utils.count to 2, picks a statuses folder and hands its file listing
 * to ScanStatusesTask. When the folder is missing or can't be listed, the fragment's help layout
 * is shown instead. On every path it then warns if the package is not installed, closes the drawer
 * and tries an interstitial.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import app.status.fragment.HomeFragment;
import app.status.fragment.ScanStatusesTask;

import com.google.android.material.snackbar.Snackbar;
import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.util.PathUtils;

import java.io.File;
import java.util.ArrayList;

public final class BusinessWhatsappRefreshListener implements View.OnClickListener {
    /**
     * Source of the spinner, the drawer and the homeFragment that each click works on.
     */
    public final MainActivity activity;
    public BusinessWhatsappRefreshListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Resets the spinner to its first entry and replaces the status list with a fresh empty
        // one before rescanning.
        activity.spinner.setSelection(0);
        // Read once, so every change below goes to this same fragment instance.
        HomeFragment homeFragment = activity.homeFragment;
        homeFragment.statuses = new ArrayList<>();
        // A shared static: it is set to 2 here and to 1 by GbWhatsappRefreshListener, so it holds
        // the variant that was refreshed last.
        Utils.count = 2;
        String path;
        // The first path is checked; if it is missing, a fixed fallback folder is used instead.
        if (PathUtils.exists("/storage/emulated/0/WhatsApp Business/Media/.Statuses/")) {
            path = PathUtils.externalPath("/WhatsApp Business/Media/.Statuses/");
        } else {
            path = "/storage/emulated/0/Android/Media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
        }
        File whatsappFolder = new File(path);
        if (whatsappFolder.exists()) {
            // The listing is passed to the task as it is, with no filtering here.
            File[] files = whatsappFolder.listFiles();
            // A single empty search string is passed, so the scan runs without a filter.
            String[] searchQuery = new String[]{""};
            if (files != null) {
                // The task is created and executed only when listFiles returned an array; null is
                // treated like a missing folder.
                ScanStatusesTask scanStatusesTask = new ScanStatusesTask(homeFragment, files, searchQuery, path);
                // A new task object is created on every click, because each one is executed only
                // once.
                scanStatusesTask.execute();
            } else {
                try {
                    // The help layout is shown only when the recycler view exists. Any exception
                    // is printed and the click continues.
                    if (homeFragment.recyclerView != null) {
                        homeFragment.recyclerView.setVisibility(View.GONE);
                        homeFragment.helpLayout.setVisibility(View.VISIBLE);
                        MainActivity.selectall.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A folder that doesn't exist at all gets the same help layout as one that can't be
            // listed.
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
        // The Snackbar needs an attached activity; it is skipped when getActivity() returns null.
        if (!homeFragment.isAppInstalled("com.whatsapp.w4b")) {
            if (homeFragment.getActivity() != null) {
                Snackbar.make(homeFragment.getActivity().findViewById(android.R.id.content), "Bussiness Whatsapp Not Installed", Snackbar.LENGTH_SHORT).show();
            }
        }
        // The drawer call and the interstitial attempt run on every path, whatever the scan
        // outcome.
        activity.drawer.closeDrawer(Gravity.START);
        // Runs after the drawer closes, whatever the scan or the install check found.
        activity.tryShowInterstitial();
    }
}
