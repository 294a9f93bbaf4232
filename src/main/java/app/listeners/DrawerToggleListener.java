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
        View drawerView = drawer.findDrawerWithGravity(8388611);
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
        }
        drawer.p(drawerView, true);
    }
}
