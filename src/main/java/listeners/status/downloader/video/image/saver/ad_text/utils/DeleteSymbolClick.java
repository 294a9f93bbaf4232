/*
 * Clear button for an EditText that symbols are written into.
 */
package listeners.status.downloader.video.image.saver.ad_text.utils;

import android.view.View;
import android.widget.EditText;

/** Clears the caller's text. */
public final class DeleteSymbolClick implements View.OnClickListener {
    public final EditText inputText;

    public DeleteSymbolClick(EditText inputText) {
        this.inputText = inputText;
    }

    @Override
    public void onClick(View view) {
        // Any TextWatcher on the field sees this as a single change to empty text.
        inputText.setText("");
    }
}
