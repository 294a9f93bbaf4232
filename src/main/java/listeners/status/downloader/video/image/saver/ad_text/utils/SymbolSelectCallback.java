/*
 * Item-click callback for symbol lists, bound to a single EditText.
 */
package listeners.status.downloader.video.image.saver.ad_text.utils;

import android.widget.EditText;

import com.dorraro.downloader.video.image.saver.ad_text.interfaces.Interface_RecyclerViewItem;

/** Inserts the picked symbol into the caller's text at the cursor. */
public final class SymbolSelectCallback implements Interface_RecyclerViewItem {
    public final EditText inputText;

    public SymbolSelectCallback(EditText inputText) {
        this.inputText = inputText;
    }

    @Override
    public void onItemClick(String text) {
        // getSelectionStart gives -1 when there is no selection, so the max inserts at 0 instead
        // of passing a negative index. For example, "ab" with the cursor at 1 and "x" becomes
        // "axb".
        int cursor = Math.max(inputText.getSelectionStart(), 0);
        inputText.getText().insert(cursor, text);
    }
}
