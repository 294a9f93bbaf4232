/*
 * Replaces the fragment in the container with a new Fragment_TextDesign and pushes the change onto
 * the back stack, so back returns to the tiles.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_TextDesign;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 2: Text designs. */
public final class StylishTextDesignClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishTextDesignClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The transaction goes through the parent manager, which owns the stylish-text fragment.
        // Each click creates a fresh design fragment.
        fragment.getParentFragmentManager().beginTransaction().replace(R.id.container, new Fragment_TextDesign()).addToBackStack(null).commit();
    }
}
