/*
 * Opens a tool bottom sheet whose grid has one cell for each style that
 * Style_LeftRight.generateAll returns, each labelled with the sample "Aa" in that style. Tapping a
 * cell builds the styles again for the sheet's current input and previews the one at the tapped
 * position. This works only if generateAll returns the same number of styles, in the same order,
 * whatever the input.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Custom;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;
import com.dorraro.downloader.video.image.saver.ad_text.model.Style_LeftRight;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 10: Custom: a grid of the styles; one previews the typed text in it. */
public final class StylishCustomClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishCustomClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View sheet = Utils_BottomSheet.toolSheet(fragment.mContext);
        EditText input = sheet.findViewById(R.id.inputtext);
        // The input starts as the app name, so a cell tapped before typing still has text to
        // style.
        input.setText(R.string.app_name);
        String[] names = Style_LeftRight.generateAll(fragment.mContext, "Aa").toArray(new String[0]);
        // icons is sized to names so every cell has an icon, and all cells use the same drawable.
        int[] icons = new int[names.length];
        java.util.Arrays.fill(icons, R.drawable.img_stickers);
        GridView grid = sheet.findViewById(R.id.grid);
        grid.setVisibility(View.VISIBLE);
        grid.setAdapter(new Adapter_Custom(fragment.mContext, names, icons));
        // The grid position indexes the list built from the typed text. For example, tapping the
        // third cell previews the typed text in the third style.
        grid.setOnItemClickListener((parent, item, position, id) -> new Utils_BottomSheet().styleBottom(fragment.mContext,
                Style_LeftRight.generateAll(fragment.mContext, input.getText().toString()).get(position)));
    }
}
