package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Home;

public final class MainActivityHomeListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainActivityHomeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        // The flag is applied asynchronously before navigating away.
        mainActivity.editor_new.putBoolean("check_new", true);
        mainActivity.editor_new.apply();
        mainActivity.drawer.closeDrawer(8388611);
        Intent intent = new Intent(mainActivity, Activity_Home.class);
        // Reorder-to-front reuses a running home screen instead of stacking a new one.
        intent.addFlags(131072);
        // No transition animation.
        intent.addFlags(65536);
        mainActivity.startActivity(intent);
        // Runs after the home screen is launched.
        mainActivity.tryShowInterstitial();
    }
}
