/*
 * Handles a tap on one row of the app-choice popup. It stores the chosen row's app key, then
 * recolours all three rows so only the chosen one is white and shows its mark. It then hides the
 * popup and restarts the live screen so the screen reloads from the new choice. The three labels
 * and marks are held in arrays indexed the same way as the keys.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Picks the WhatsApp of the popup row (0 WhatsApp, 1 Business, 2 parallel), marks it, and shows
 * its statuses.
 */
public final class PopupItemClickListener implements View.OnClickListener {
    /**
     * Keys stored for rows 0, 1 and 2; an index outside that range throws
     * ArrayIndexOutOfBoundsException on click.
     */
    private static final String[] APPS = {"whatsapp", "businesswhatsapp", "parallelwhatsapp"};
    public final int index;
    public final LiveStatusActivity activity;
    public final TextView[] names;
    public final ImageView[] marks;

    public PopupItemClickListener(int index, LiveStatusActivity activity, TextView whatsApp, TextView business, TextView parallel,
                                  ImageView whatsAppMark, ImageView businessMark, ImageView parallelMark) {
        this.index = index;
        this.activity = activity;
        this.names = new TextView[]{whatsApp, business, parallel};
        this.marks = new ImageView[]{whatsAppMark, businessMark, parallelMark};
    }

    @Override
    public void onClick(View view) {
        // Stored before the restart so the restarted screen reads the new key.
        LiveStatusActivity.getSharedPref(activity).setSelectedWhatsApp(APPS[index]);
        for (int i = 0; i < names.length; i++) {
            names[i].setTextColor(ContextCompat.getColor(activity, i == index ? R.color.text_color_white : R.color.grey_2));
            marks[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        activity.findViewById(R.id.popup).setVisibility(View.GONE);
        LiveStatusActivity.restartActivity(activity);
    }
}
