/*
 * Opens a tool bottom sheet whose list shows the input text rendered in every style from
 * Style_LeftRight.generateAll. A TextWatcher on the sheet's input builds the whole list again on
 * every change and hands it to Adapter_Font.setData, so the list follows typing. The watcher must
 * be attached before the input is given the app name, because that setText is what fills the list
 * the first time.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Font;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;
import com.dorraro.downloader.video.image.saver.ad_text.model.Style_LeftRight;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 3: Fonts: the typed text in every style, each with copy, share and preview. */
public final class StylishFontsClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishFontsClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View sheet = Utils_BottomSheet.toolSheet(fragment.mContext);
        Adapter_Font adapter = new Adapter_Font(fragment.mContext);
        RecyclerView list = sheet.findViewById(R.id.recyclerviewSheet);
        list.setLayoutManager(new LinearLayoutManager(fragment.mContext));
        list.setAdapter(adapter);
        EditText input = sheet.findViewById(R.id.inputtext);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit, so each keystroke rebuilds all styles for the
                // full text, not just the changed part.
                adapter.setData(Style_LeftRight.generateAll(fragment.mContext, s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Seeding the text after adding the watcher fires onTextChanged and fills the list. If
        // these steps were swapped, the list would not be built from this text until the first
        // edit.
        input.setText(R.string.app_name);
    }
}
