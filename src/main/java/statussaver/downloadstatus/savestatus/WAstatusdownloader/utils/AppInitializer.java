/*
 * Wraps the private "app_initializer" preferences, which hold the chosen app key and the auto-save
 * switch. It also turns the key into the status folder path the live pages scan.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

/** Which WhatsApp the live statuses come from, and whether they are saved automatically. */
public class AppInitializer {
    private final SharedPreferences preferences;

    public AppInitializer(Context context) {
        // Every instance reads the same preferences file, so instances made in different places
        // see the same values.
        preferences = context.getSharedPreferences("app_initializer", Context.MODE_PRIVATE);
    }

    /** "whatsapp", "businesswhatsapp" or "parallelwhatsapp". */
    public String getSelectedWhatsApp() {
        return preferences.getString("selected_whatsapp", "whatsapp");
    }

    public void setSelectedWhatsApp(String whatsApp) {
        // apply writes to disk asynchronously, but later reads through the same preferences see
        // the new value at once.
        preferences.edit().putString("selected_whatsapp", whatsApp).apply();
    }

    /** "on" when every status is saved as soon as the live screen opens. */
    public String getSwitchState() {
        return preferences.getString("switch_state", "off");
    }

    /** The .Statuses folder of the selected WhatsApp. */
    public String getStatusFolder() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Unknown keys fall through to the default folder. Example: "businesswhatsapp" with root
        // /storage/emulated/0 gives /storage/emulated/0/WhatsApp Business/Media/.Statuses/.
        switch (getSelectedWhatsApp()) {
            case "businesswhatsapp":
                return root + "/WhatsApp Business/Media/.Statuses/";
            case "parallelwhatsapp":
                // This path is fixed and does not use the external storage root.
                return "/storage/emulated/999/WhatsApp/Media/.Statuses/";
            default:
                return root + "/WhatsApp/Media/.Statuses/";
        }
    }
}
