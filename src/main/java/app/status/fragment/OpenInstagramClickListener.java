/*
 * Starts a VIEW intent for the Instagram app's package URI and shows a short toast when nothing
 * can open it.
 */
package app.status.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

public final class OpenInstagramClickListener implements View.OnClickListener {
    public final Instagram_Main_Activity activity;

    public OpenInstagramClickListener(Instagram_Main_Activity instagram_Main_Activity) {
        this.activity = instagram_Main_Activity;
    }

    @Override
    public final void onClick(View view) {
        // startActivity throws when no installed app handles the URI; the catch turns that into
        // the "not found" toast instead of a crash.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("android-app://com.instagram.android"));
            this.activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this.activity, "Instagram not found", Toast.LENGTH_SHORT).show();
        }
    }
}
