/*
 * Opens a tool bottom sheet with its input bar hidden. The sheet's vertical list gets one
 * Model_Emoti for each entry of the emoticons string array, built on each click and handed to
 * Adapter_Emoticons.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Emoticons;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_Emoti;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;
import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 4: Emoticons, each with copy, share, preview and favourite. */
public final class StylishEmoticonsClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishEmoticonsClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View sheet = Utils_BottomSheet.toolSheet(fragment.mContext);
        // The list comes only from resources and not from typed text, so the input bar is taken
        // out of the layout.
        sheet.findViewById(R.id.input_bar).setVisibility(View.GONE);
        ArrayList<Model_Emoti> emoticons = new ArrayList<>();
        // Entries keep the order of the array resource. An empty array gives an empty list.
        for (String emoticon : fragment.mContext.getResources().getStringArray(R.array.emoticons)) {
            emoticons.add(new Model_Emoti(emoticon));
        }
        RecyclerView list = sheet.findViewById(R.id.recyclerviewSheet);
        list.setLayoutManager(new LinearLayoutManager(fragment.mContext));
        list.setAdapter(new Adapter_Emoticons(emoticons, fragment.mContext));
    }
}
