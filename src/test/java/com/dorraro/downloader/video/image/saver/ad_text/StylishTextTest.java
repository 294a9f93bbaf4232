/*
 * Drives the stylish-text tools under Robolectric and checks which page each chip or tile opens
 * and what text each tool shows or copies. The tools are reached through the status-saver hub's
 * add-text page and through the standalone Activity_Home. Helpers follow one pattern: click a
 * view, drain the main looper with idle so fragment commits and posted work run, then look up the
 * fragment in the nested container. Every test starts with addTextPage, because tile and pages
 * read the child fragment manager of the fragment in R.id.frmlayll. RecyclerView rows only exist
 * after row forces a measure and layout.
 */
package com.dorraro.downloader.video.image.saver.ad_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.activity.Activity_StatusSaver;
import com.dorraro.downloader.video.image.saver.activity.AddTextFragment;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_About;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Home;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_StylishProcessText;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Favourite;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Floating;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_NumberStyle;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_TextDesign;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_TextPlay;
import com.dorraro.downloader.video.image.saver.ad_text.model.Model_Emoti;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The stylish-text tool: both homes, the tiles and their tools, favourites, process text. */
@RunWith(RobolectricTestRunner.class)
public class StylishTextTest {

    /**
     * Robolectric's paused main looper leaves fragment transactions and posted runnables pending
     * until this runs, so a lookup right after a click would still see the old page.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null until something has been copied, so this throws unless a copy
        // click came first; every caller asserts only after one.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // The width is exact at 1000 and the height spec 0 is UNSPECIFIED. The layout then binds
        // view holders inside a 1000x4000 box, and findViewHolderForAdapterPosition returns null,
        // so this throws, for any position that box does not lay out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The add-text page of the hub, as the hub's bottom bar opens it. */
    private Activity_StatusSaver addTextPage() {
        // setup runs create, start and resume, so the bottom bar exists before it is clicked.
        Activity_StatusSaver hub = Robolectric.buildActivity(Activity_StatusSaver.class).setup().get();
        hub.btn_b_addtxt.performClick();
        idle();
        return hub;
    }

    private static FragmentManager pages(Activity_StatusSaver hub) {
        // Chip and tile pages live in a container nested inside the add-text fragment, so they
        // must be found through its child fragment manager, not the activity's.
        return hub.getSupportFragmentManager().findFragmentById(R.id.frmlayll).getChildFragmentManager();
    }

    /**
     * Returns whatever sits in R.id.container after the click, even if the click opened a dialog
     * and left the previous page in place.
     */
    private static Fragment tile(Activity_StatusSaver hub, int id) {
        hub.findViewById(id).performClick();
        idle();
        return pages(hub).findFragmentById(R.id.container);
    }

    @Test
    public void chipNavigationSwitchesPagesInBothHomes() {
        Activity_StatusSaver hub = addTextPage();
        AddTextFragment addText = (AddTextFragment) hub.getSupportFragmentManager().findFragmentById(R.id.frmlayll);
        assertTrue(pages(hub).findFragmentById(R.id.container) instanceof Fragment_StylishText);
        assertTrue(tile(hub, R.id.favourite) instanceof Fragment_Favourite);
        // Picking the favourites chip also sets the page title mName, not just the page.
        assertEquals("Favourite", addText.mName.getText().toString());
        assertTrue(tile(hub, R.id.floatmenu) instanceof Fragment_Floating);
        assertTrue(tile(hub, R.id.home) instanceof Fragment_StylishText);

        // The standalone home has its own chip bar and container; the idle after setup lets its
        // first page commit before the chip is clicked.
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        idle();
        home.findViewById(R.id.favourite).performClick();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Fragment_Favourite);
        home.findViewById(R.id.about).performClick();
        // About is a separate activity, not a page, so it shows up in the shadow's
        // started-activity queue instead of the container.
        assertEquals(Activity_About.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tilesOpenTheirTools() {
        Activity_StatusSaver hub = addTextPage();
        // The two arrays are paired by index, for example item1 opens Fragment_TextPlay and item9
        // opens Fragment_Favourite.
        int[] pagesTiles = {R.id.item1, R.id.item2, R.id.item5, R.id.item8, R.id.item9};
        Class<?>[] pagesOpened = {Fragment_TextPlay.class, Fragment_TextDesign.class, Fragment_NumberStyle.class, Fragment_Floating.class, Fragment_Favourite.class};
        for (int i = 0; i < pagesTiles.length; i++) {
            // Each tile is clicked from the home page, because the tiles are only in the home
            // page's layout.
            tile(hub, R.id.home);
            assertEquals(pagesOpened[i], tile(hub, pagesTiles[i]).getClass());
        }
        tile(hub, R.id.home);
        // These tiles open dialogs instead of pages; each is dismissed before the next click so
        // getLatestDialog always refers to the one just opened.
        for (int id : new int[]{R.id.item3, R.id.item4, R.id.item6, R.id.item7, R.id.item10, R.id.item11}) {
            hub.findViewById(id).performClick();
            idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void textPlayReversesFlipsAndCopies() {
        Activity_StatusSaver hub = addTextPage();
        tile(hub, R.id.item1);
        Fragment_TextPlay play = (Fragment_TextPlay) pages(hub).findFragmentById(R.id.container);
        // The input's text watcher runs synchronously, so all three results update without idling.
        play.mInputtext.setText("abc");
        assertEquals("cba", play.mResult_reverse.getText().toString());
        // Flip maps each letter in place (a to ɐ, b to q, c to ɔ); reverse flip also reverses the
        // order, so "abc" becomes "ɔqɐ".
        assertEquals("ɔqɐ", play.mTxt_reverseflip_text.getText().toString());
        assertEquals("ɐqɔ", play.mTxt_flip_text.getText().toString());
        play.getView().findViewById(R.id.btncopy_flip).performClick();
        assertEquals("ɐqɔ", clipboard(hub));
        play.getView().findViewById(R.id.btnshare).performClick();
        Intent share = shadowOf(hub).getNextStartedActivity();
        // The share is wrapped in a chooser, so the text sits on the inner intent under
        // EXTRA_INTENT, and it is the reversed result "cba".
        assertEquals("cba", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // A tap on close drops only the last character ("abc" to "ab"), while a long press empties
        // the field.
        play.mClose.performClick();
        assertEquals("ab", play.mInputtext.getText().toString());
        play.mClose.performLongClick();
        assertEquals("", play.mInputtext.getText().toString());
    }

    @Test
    public void designsFontsAndNumbersCopyTheirText() {
        Activity_StatusSaver hub = addTextPage();
        tile(hub, R.id.item2);
        RecyclerView designs = hub.findViewById(R.id.textdesignre);
        // The design list's adapter is fed from Class_Arts, so a fresh instance gives the expected
        // count and the text row 1 copies.
        assertEquals(new Class_Arts().get().size(), designs.getAdapter().getItemCount());
        row(designs, 1).findViewById(R.id.btn_copy).performClick();
        assertEquals(new Class_Arts().get().get(1), clipboard(hub));

        tile(hub, R.id.home);
        tile(hub, R.id.item5);
        EditText digits = hub.findViewById(R.id.inputtext);
        // Row 6 styles only the digits: "1:2" copies as "①②" with no colon.
        digits.setText("1:2");
        RecyclerView numbers = hub.findViewById(R.id.recyclerviewSheet);
        row(numbers, 6).findViewById(R.id.Copy_stylish).performClick();
        assertEquals("①②", clipboard(hub));

        tile(hub, R.id.home);
        // item3 opens the fonts dialog, which has its own input and style list.
        hub.findViewById(R.id.item3).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        ((EditText) fonts.findViewById(R.id.inputtext)).setText("ab");
        RecyclerView styles = fonts.findViewById(R.id.recyclerviewSheet);
        row(styles, 4).findViewById(R.id.btn_copy).performClick();
        // Row 4 wraps each letter in brackets, so "ab" copies as "[a][b]".
        assertEquals("[a][b]", clipboard(hub));
        // Tapping the row itself, not its copy button, opens a further preview dialog showing the
        // same styled text.
        row(styles, 4).performClick();
        assertEquals("[a][b]", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.preview_font)).getText().toString());
    }

    @Test
    public void emoticonFavouriteIsKeptAndListedThenUnmarked() {
        Activity_StatusSaver hub = addTextPage();
        hub.findViewById(R.id.item4).performClick();
        RecyclerView emoticons = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerviewSheet);
        String first = hub.getResources().getStringArray(R.array.emoticons)[0];
        // The heart writes the emoticon into the favourites kept by Utils_SharedPreference, read
        // back here by a fresh instance; its name is the first entry of R.array.emoticons.
        row(emoticons, 0).findViewById(R.id.favBtn).performClick();
        List<Model_Emoti> saved = new Utils_SharedPreference().getFavorites(hub);
        assertEquals(first, saved.get(0).getName());
        ShadowDialog.getLatestDialog().dismiss();

        // The favourites page lists the one saved entry, and tapping its heart again removes it
        // from the stored list.
        Fragment_Favourite favourites = (Fragment_Favourite) tile(hub, R.id.favourite);
        assertEquals(1, favourites.adapter.getItemCount());
        RecyclerView list = favourites.getView().findViewById(R.id.recyclerviewSheet);
        row(list, 0).findViewById(R.id.favBtn).performClick();
        assertEquals(0, new Utils_SharedPreference().getFavorites(hub).size());
    }

    @Test
    public void symbolsSheetInsertsDeletesAndSwitchesSets() {
        Activity_StatusSaver hub = addTextPage();
        hub.findViewById(R.id.item6).performClick();
        Dialog tool = ShadowDialog.getLatestDialog();
        EditText input = tool.findViewById(R.id.inputtext);
        // btn_more opens a second dialog on top of the tool. Its taps write into the tool dialog's
        // input, which is why input was taken from the first dialog.
        tool.findViewById(R.id.btn_more).performClick();
        Dialog symbols = ShadowDialog.getLatestDialog();
        RecyclerView sheet = symbols.findViewById(R.id.recyclerviewSheet);
        // Rows 0 and 1 of the first set append "★" then "☆".
        row(sheet, 0).performClick();
        row(sheet, 1).performClick();
        assertEquals("★☆", input.getText().toString());
        // back_delete removes one character from the end, while delete further down clears the
        // whole field.
        symbols.findViewById(R.id.back_delete).performClick();
        assertEquals("★", input.getText().toString());
        ((android.widget.RadioGroup) symbols.findViewById(R.id.radio_group_sym)).check(R.id.rd2);
        row(sheet, 0).performClick();
        assertEquals("★♥", input.getText().toString());
        tool.findViewById(R.id.btncopy).performClick();
        assertEquals("★♥", clipboard(hub));
        symbols.findViewById(R.id.delete).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void stylersAndCustomGridDecorateTheText() {
        Activity_StatusSaver hub = addTextPage();
        hub.findViewById(R.id.item7).performClick();
        Dialog stylers = ShadowDialog.getLatestDialog();
        // A styler row writes its decoration into the dialog's own input field, not the hub's.
        row(stylers.findViewById(R.id.recyclerviewSheet), 2).performClick();
        assertEquals("꧁", ((EditText) stylers.findViewById(R.id.inputtext)).getText().toString());

        hub.findViewById(R.id.item10).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.inputtext)).setText("hi");
        GridView grid = custom.findViewById(R.id.grid);
        // The grid is clicked with a null view at position and id 5. That cell wraps each letter
        // in parentheses ("hi" to "(h)(i)") and opens a preview dialog holding copybtn.
        grid.performItemClick(null, 5, 5);
        assertEquals("(h)(i)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.preview_font)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.copybtn).performClick();
        assertEquals("(h)(i)", clipboard(hub));
    }

    @Test
    public void floatingListStylesTheTypedText() {
        Activity_StatusSaver hub = addTextPage();
        Fragment_Floating floating = (Fragment_Floating) tile(hub, R.id.floatmenu);
        ((EditText) floating.getView().findViewById(R.id.inputtext)).setText("ok");
        // The adapter keeps one styled variant of the typed text per row; entry 8 puts a heart on
        // each side of every letter, so "ok" becomes "♥o♥♥k♥".
        assertEquals("♥o♥♥k♥", floating.adapter.stringArrayList.get(8));
        row(floating.getView().findViewById(R.id.recyclerviewSheet), 8).findViewById(R.id.btn_copy).performClick();
        assertEquals("♥o♥♥k♥", clipboard(hub));
    }

    @Test
    public void processTextListsStylesAndFinishesOnPick() {
        // ACTION_PROCESS_TEXT with EXTRA_PROCESS_TEXT is the intent the system text-selection menu
        // sends.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "yo");
        Activity_StylishProcessText activity = Robolectric.buildActivity(Activity_StylishProcessText.class, intent).setup().get();
        // The fragment in R.id.content uses the style list itself as its root view.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertNotNull(list);
        // Row 5 wraps each letter in parentheses ("yo" to "(y)(o)"). Picking it copies the result
        // and finishes the activity in one step.
        row(list, 5).performClick();
        assertEquals("(y)(o)", clipboard(activity));
        assertTrue(activity.isFinishing());

        // With no text extra there is nothing to style, and the activity finishes straight after
        // setup.
        Activity_StylishProcessText empty = Robolectric.buildActivity(Activity_StylishProcessText.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
    }
}
