package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.utils.Utils;

public final class OpenWhatsAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenWhatsAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Utils.count picks the target app: 0 opens WhatsApp, 1 opens GBWhatsapp, and any other
        // value opens WhatsApp Business.
        int count = Utils.count;
        if (count == 0) {
            MainActivity.OpenApp(mainActivity, "com.whatsapp", "Whatsapp");
        } else if (count == 1) {
            MainActivity.OpenApp(mainActivity, "com.gbwhatsapp", "GBWhatsapp");
        } else {
            MainActivity.OpenApp(mainActivity, "com.whatsapp.w4b", "Business Whatsapp");
        }
        // 8388611 is Gravity.START, the start-edge drawer.
        mainActivity.drawer.closeDrawer(8388611);
    }
}
