/*
 * Backspace button for an EditText, working from the start of its current selection.
 */
package listeners.status.downloader.video.image.saver.ad_text.utils;

import android.view.View;
import android.widget.EditText;

/** Deletes the character before the cursor, as backspace does. */
public final class BackDeleteSymbolClick implements View.OnClickListener {
    public final EditText inputText;

    public BackDeleteSymbolClick(EditText inputText) {
        this.inputText = inputText;
    }

    @Override
    public void onClick(View view) {
        // getSelectionStart is -1 with no selection and 0 at the start, and both skip the delete.
        // For example, "abc" with the cursor at 2 becomes "ac".
        int cursor = inputText.getSelectionStart();
        if (cursor > 0) inputText.getText().delete(cursor - 1, cursor);
    }
}
