/*
 * Forwards the item's url to viewImageHost.onItemClick only when the url's extension maps to a
 * video MIME type. For example, clip.mp4 gives video/mp4. Urls without a known extension, or with
 * a non-video type, are ignored.
 */
package app.status.fragment;

import android.view.View;
import android.webkit.MimeTypeMap;

public final class VideoItemClickListener implements View.OnClickListener {
    public final ImageViewFragment item;

    @Override
    public final void onClick(View view) {
        ImageViewFragment item = this.item;
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(item.url);
        String str = null;
        if (fileExtensionFromUrl != null) {
            str = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        }
        if (str != null && str.contains("video")) {
            item.viewImageHost.onItemClick(item.url);
        }
    }

    public VideoItemClickListener(ImageViewFragment item) {
        this.item = item;
    }
}
