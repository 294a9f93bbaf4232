/*
 * Static helpers for file paths, story file names, text colour and intents with one extra and two
 * flags, with a private constructor so the class is never instantiated.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.dorraro.downloader.video.image.saver.model.ItemModel;

import java.io.File;

/**
 * Small string, path and intent helpers shared by the screens.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** The external storage root followed by suffix. */
    public static String externalPath(String suffix) {
        // No separator is added, so the suffix needs its own leading slash;
        // "/WhatsAppInstaStatuses" gives the root's absolute path followed by
        // /WhatsAppInstaStatuses.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + suffix;
    }

    public static void setViewColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    /** The story file name of an item: prefix, the item's id, suffix. */
    public static String buildFileName(ItemModel item, String prefix, String suffix) {
        // For prefix "story_", id 7 and suffix ".png" this gives story_7.png;
        // StoryOpenClickListener builds the same name by hand, so both must keep this layout.
        return prefix + item.getId() + suffix;
    }

    /**
     * addFlags ORs into the intent's existing flags, so flags already set are kept.
     */
    public static void putExtraWithFlags(Intent intent, String key, String value, int flag1, int flag2) {
        intent.putExtra(key, value);
        intent.addFlags(flag1);
        intent.addFlags(flag2);
    }
}
