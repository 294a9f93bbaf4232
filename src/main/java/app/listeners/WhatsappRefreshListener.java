/*
 * Reloads the main status list from its drawer item. It resets the spinner to its first entry,
 * calls HomeFragment.loadStatuses and closes the drawer, with no interstitial attempt, which the
 * other two refresh listeners do make.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class WhatsappRefreshListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public WhatsappRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        mainActivity.spinner.setSelection(0);
        mainActivity.homeFragment.loadStatuses();
        mainActivity.drawer.closeDrawer(Gravity.START);
    }
}
