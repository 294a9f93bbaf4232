package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawer = this.activity.drawer;
        // 8388611 is Gravity.START. If no drawer sits on that edge, the click throws
        // IllegalArgumentException rather than doing nothing.
        drawer.openDrawer(8388611, true);
    }
}
