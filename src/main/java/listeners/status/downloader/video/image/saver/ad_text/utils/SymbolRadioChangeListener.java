/*
 * Swaps the symbol list in a RecyclerView whenever a radio tab is checked. The position of the
 * checked id in TABS picks the string resource at the same index in SETS, and
 * Utils_BottomSheet.getSymbols turns that resource's text into list items. Each new Adapter_Sheet
 * gets a SymbolSelectCallback on the same input, so a pick from any tab lands in one field.
 */
package listeners.status.downloader.video.image.saver.ad_text.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Sheet;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Shows the symbol set of the checked tab. */
public final class SymbolRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * TABS must keep the same length and order as SETS, so adding a tab means adding to both
     * arrays at the same index.
     */
    private static final int[] TABS = {R.id.rd1, R.id.rd2, R.id.rd3, R.id.rd4};
    private static final int[] SETS = {R.string.SYM1, R.string.SYM2, R.string.SYM3, R.string.SYM4};
    public final RecyclerView recyclerView;
    public final Context context;
    public final EditText inputText;

    public SymbolRadioChangeListener(RecyclerView recyclerView, Context context, EditText inputText) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.inputText = inputText;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that is not in TABS, such as -1 when the group is cleared, matches nothing and
        // leaves the current adapter in place. For example, checking rd3 gives i = 2 and the SYM3
        // set.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == checkedId) {
                recyclerView.setAdapter(new Adapter_Sheet(context, Utils_BottomSheet.getSymbols(context.getString(SETS[i])),
                        new SymbolSelectCallback(inputText)));
            }
        }
    }
}
