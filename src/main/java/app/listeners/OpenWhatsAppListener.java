/*
 * Launches one WhatsApp variant from the drawer according to the shared Utils.count, then closes
 * the drawer.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.utils.Utils;

public final class OpenWhatsAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenWhatsAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int count = Utils.count;
        // 0 opens com.whatsapp and 1 opens com.gbwhatsapp; every other value, including negatives,
        // falls to com.whatsapp.w4b.
        if (count == 0) {
            MainActivity.OpenApp(activity, "com.whatsapp", "Whatsapp");
        } else if (count == 1) {
            MainActivity.OpenApp(activity, "com.gbwhatsapp", "GBWhatsapp");
        } else {
            MainActivity.OpenApp(activity, "com.whatsapp.w4b", "Business Whatsapp");
        }
        activity.drawer.closeDrawer(Gravity.START);
    }
}
