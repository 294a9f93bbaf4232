/*
 * Replaces the fragment in the container with a new Fragment_TextPlay and adds the step to the
 * back stack, so back returns to the stylish-text tiles.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_TextPlay;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 1: Text play: the typed text reversed and flipped. */
public final class StylishTextPlayClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishTextPlayClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The Copy and Share listeners for the text-play views are built against the
        // Fragment_TextPlay made here.
        fragment.getParentFragmentManager().beginTransaction().replace(R.id.container, new Fragment_TextPlay()).addToBackStack(null).commit();
    }
}
