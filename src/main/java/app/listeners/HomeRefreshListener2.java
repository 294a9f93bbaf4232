package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;

public final class HomeRefreshListener2 implements View.OnClickListener {
    public final MainActivity mainActivity;

    public HomeRefreshListener2(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        mainActivity.spinner.setSelection(0);
        mainActivity.homeFragment.loadStatuses();
        mainActivity.drawer.closeDrawer(8388611);
    }
}
