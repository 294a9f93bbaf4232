/*
 * Copies one fixed text through the copy handler on each click. The text is captured when the
 * listener is built, so it stays the text of the preview it was made for, whatever is edited
 * later.
 */
package listeners.status.downloader.video.image.saver.ad_text.utils;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;

public final class CopyPreviewClick implements View.OnClickListener {
    public final Utils_CopyHandler copyHandler;
    public final String text;

    public CopyPreviewClick(Utils_CopyHandler copyHandler, String text) {
        this.copyHandler = copyHandler;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        copyHandler.copy(text);
    }
}
