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

    /** The external storage root followed by suffix, appended to builder. */
    public static String concat(StringBuilder builder, String suffix) {
        return builder.append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(suffix).toString();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder TextFormatter(String start) {
        return new StringBuilder(start);
    }

    public static String buildFileName(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }

    public static void setViewColor(Context context, int colorRes, TextView view) {
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    /** The story file name of an item: prefix, the item's id, suffix. */
    public static String buildFileName(ItemModel item, StringBuilder prefix, String suffix) {
        return prefix.append(item.getId()).append(suffix).toString();
    }

    public static void putExtraWithFlags(Intent intent, String key, String value, int flag1, int flag2) {
        intent.putExtra(key, value);
        intent.addFlags(flag1);
        intent.addFlags(flag2);
    }
}
