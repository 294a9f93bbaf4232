package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // If no drawer sits on the start edge, the click throws IllegalArgumentException rather
        // than doing nothing.
        this.activity.drawer.openDrawer(Gravity.START, true);
    }
}
