/*
 * Opens a tool bottom sheet and turns its spare btn_more button into a Preview button. Tapping
 * that button reads the sheet's input at that moment and opens the style preview on it through a
 * new Utils_BottomSheet.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 11: Preview: the typed text in the preview sheet. */
public final class StylishPreviewClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishPreviewClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View sheet = Utils_BottomSheet.toolSheet(fragment.mContext);
        EditText input = sheet.findViewById(R.id.inputtext);
        Button preview = sheet.findViewById(R.id.btn_more);
        preview.setText("Preview");
        preview.setVisibility(View.VISIBLE);
        // The input is read when Preview is tapped, not when the sheet opens, so anything typed in
        // between is what gets previewed.
        preview.setOnClickListener(v -> new Utils_BottomSheet().styleBottom(fragment.mContext, input.getText().toString()));
    }
}
