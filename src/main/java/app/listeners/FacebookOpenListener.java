/*
 * Hands the activity and the package name com.facebook.katana to the activity's OpenApp when the
 * view is tapped.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.Main_Facebook_Activity;

public final class FacebookOpenListener implements View.OnClickListener {
    public final Main_Facebook_Activity activity;

    public FacebookOpenListener(Main_Facebook_Activity main_Facebook_Activity) {
        this.activity = main_Facebook_Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.OpenApp(this.activity, "com.facebook.katana");
    }
}
