/*
 * Wraps a Context for two text actions. copy replaces the primary clip with a plain-text clip and
 * confirms with a short toast. share sends an ACTION_SEND intent of type text/plain inside a
 * chooser, so the user picks the receiving app each time.
 */
package com.dorraro.downloader.video.image.saver.ad_text.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Copies a text to the clipboard or shares it as plain text. */
public class Utils_CopyHandler {
    public final Context mContext;

    public Utils_CopyHandler(Context context) {
        mContext = context;
    }

    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Any earlier clip is replaced; the "text" label is only the clip's description, not its
        // content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(mContext, "Copied", Toast.LENGTH_SHORT).show();
    }

    public void share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        mContext.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
