/*
 * Reads the first clipboard item as text and, if it contains the accepted domain, copies it into
 * DownloadFragment's static URL field and starts a download at once.
 */
package app.status.fragment;

import android.content.ClipData;
import android.text.TextUtils;

public final class ClipboardCheckRunnable implements Runnable {

    public final DownloadFragment fragment;

    public ClipboardCheckRunnable(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DownloadFragment fragment = this.fragment;
        try {
            // Nothing happens when the clipboard holds no clip.
            if (fragment.clipboardManager.hasPrimaryClip()) {
                ClipData primaryClip = fragment.clipboardManager.getPrimaryClip();
                if (fragment.clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    primaryClip.getItemAt(0).getText().toString();
                }
                // coerceToText also turns URI or intent items into text, so clips that are not
                // plain text are still checked; a failure such as a clip with no item 0 ends in
                // the catch below.
                String text = primaryClip.getItemAt(0).coerceToText(fragment.context).toString();
                // only links from facebook.com are taken over from the clipboard
                if (!TextUtils.isEmpty(text) && text.contains("facebook.com")) {
                    // urlInput is static on DownloadFragment, so this writes the same field that
                    // SubmitUrlListener reads.
                    DownloadFragment.urlInput.setText(text);
                    fragment.startDownload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
