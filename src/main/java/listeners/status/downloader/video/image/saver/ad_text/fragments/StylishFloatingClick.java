/*
 * Replaces the fragment in the container with a new Fragment_Floating and adds the change to the
 * back stack, so back brings the stylish-text screen back.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Floating;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 8: The floating bubble list. */
public final class StylishFloatingClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishFloatingClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The transaction goes through the parent manager, which owns the stylish-text fragment.
        // Each click stacks one more entry.
        fragment.getParentFragmentManager().beginTransaction().replace(R.id.container, new Fragment_Floating()).addToBackStack(null).commit();
    }
}
