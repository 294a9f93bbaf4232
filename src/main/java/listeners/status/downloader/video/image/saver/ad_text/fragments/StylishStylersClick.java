/*
 * Opens a tool bottom sheet with a three-column grid of the stylers string array. Picking an entry
 * goes through SymbolSelectCallback, which inserts that entry into the sheet's own input at the
 * cursor. Repeated picks therefore build up decorated text in that one field.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Styler;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;
import listeners.status.downloader.video.image.saver.ad_text.utils.SymbolSelectCallback;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 7: Stylers: decorations added to the text, which can be copied and shared. */
public final class StylishStylersClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishStylersClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View sheet = Utils_BottomSheet.toolSheet(fragment.mContext);
        EditText input = sheet.findViewById(R.id.inputtext);
        RecyclerView list = sheet.findViewById(R.id.recyclerviewSheet);
        // Three cells per row. For example, nine stylers fill three rows.
        list.setLayoutManager(new GridLayoutManager(fragment.mContext, 3));
        // The callback holds this sheet's input, so picks always go into the sheet opened by this
        // click and never into another one.
        list.setAdapter(new Adapter_Styler(fragment.mContext.getResources().getStringArray(R.array.stylers), new SymbolSelectCallback(input)));
    }
}
