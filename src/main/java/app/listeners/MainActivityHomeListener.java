/*
 * Handles the drawer entry that opens Activity_Home by setting check_new to true in the activity's
 * preferences editor, closing the drawer, starting the home screen and then asking MainActivity to
 * try an interstitial.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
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
        mainActivity.editor_new.putBoolean("check_new", true);
        // apply writes the edit in the background, so the click does not wait for storage.
        mainActivity.editor_new.apply();
        mainActivity.drawer.closeDrawer(Gravity.START);
        Intent intent = new Intent(mainActivity, Activity_Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        mainActivity.startActivity(intent);
        mainActivity.tryShowInterstitial();
    }
}
