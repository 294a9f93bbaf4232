/*
 * Opens a tool bottom sheet and relabels its btn_more button as Symbols. Tapping that button opens
 * the symbols dialog through Utils_BottomSheet.showDialogbox, with the sheet's input passed along.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 6: Symbols: the symbols sheet writes into the text, which can be copied and shared. */
public final class StylishSymbolsClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishSymbolsClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View sheet = Utils_BottomSheet.toolSheet(fragment.mContext);
        EditText input = sheet.findViewById(R.id.inputtext);
        Button symbols = sheet.findViewById(R.id.btn_more);
        symbols.setText("Symbols");
        symbols.setVisibility(View.VISIBLE);
        // The same EditText is passed every time Symbols is tapped, so each dialog opened from
        // this sheet is given that one field.
        symbols.setOnClickListener(v -> Utils_BottomSheet.showDialogbox(fragment.mContext, input));
    }
}
