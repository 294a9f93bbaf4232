/*
 * Opens the Instagram screen from the status saver. If an instance is already in the task, it is
 * brought to the front instead of creating a new one, with no transition animation. The status
 * saver is then asked to try an interstitial ad.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

public final class OpenInstagramListener implements View.OnClickListener {
    public final Activity_StatusSaver statusSaver;
    public OpenInstagramListener(Activity_StatusSaver statusSaver) {
        this.statusSaver = statusSaver;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(statusSaver, Instagram_Main_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        statusSaver.startActivity(intent);
        statusSaver.tryShowInterstitial();
    }
}
