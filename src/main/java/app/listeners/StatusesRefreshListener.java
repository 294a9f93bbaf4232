package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.status.fragment.HomeFragment;
import app.status.fragment.ScanStatusesTask;
import app.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class StatusesRefreshListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public StatusesRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Resets the filter and list, then rescans the GBWhatsApp statuses folder.
     */
    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        // Back to the first filter entry so the new scan isn't filtered.
        mainActivity.spinner.setSelection(0);
        HomeFragment homeFragment = mainActivity.homeFragment;
        Objects.requireNonNull(homeFragment);
        // A fresh list, so nothing from the previous scan is carried over.
        homeFragment.statuses = new ArrayList<>();
        Utils.count = 1;
        // The folder in older shared storage is preferred when it exists; otherwise the
        // Android/Media location is used.
        String str = PathUtils.exists("/storage/emulated/0/GBWhatsApp/Media/.Statuses/")
                ? PathUtils.concat(new StringBuilder(), "/GBWhatsApp/Media/.Statuses/")
                : "/storage/emulated/0/Android/Media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/";
        File file = new File(str);
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            String[] strArr = {""};
            // listFiles returns null when the path can't be read as a directory; this is handled
            // like a missing folder.
            if (listFiles != null) {
                new ScanStatusesTask(homeFragment, listFiles, strArr, str).execute(new Void[0]);
            } else {
                try {
                    ViewGroup viewGroup = homeFragment.recyclerView;
                    // Nothing is hidden when the list view hasn't been bound yet.
                    if (viewGroup != null) {
                        // Hides the list (8 is GONE) and shows the help layout and no select-all.
                        viewGroup.setVisibility(8);
                        homeFragment.helpLayout.setVisibility(0);
                        MainActivity.selectall.setVisibility(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                ViewGroup viewGroup2 = homeFragment.recyclerView;
                if (viewGroup2 != null) {
                    viewGroup2.setVisibility(8);
                    homeFragment.helpLayout.setVisibility(0);
                    MainActivity.selectall.setVisibility(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Checked whatever the scan found, and only while the fragment has an activity.
        if (!homeFragment.isAppInstalled("com.gbwhatsapp") && homeFragment.getActivity() != null) {
            Snackbar.make(homeFragment.getActivity().findViewById(16908290), "GBWhatsapp not installed", -1).show();
        }
        mainActivity.drawer.closeDrawer(8388611);
        mainActivity.tryShowInterstitial();
    }
}
