/*
 * Replaces the fragment in the container with a new Fragment_Favourite and records the change on
 * the back stack, so back returns to the stylish-text screen.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_Favourite;
import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** Tile 9: Favourite emoticons. */
public final class StylishFavouriteClick implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishFavouriteClick(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A new Fragment_Favourite is made on each click. The null back-stack name leaves the
        // entry unnamed.
        fragment.getParentFragmentManager().beginTransaction().replace(R.id.container, new Fragment_Favourite()).addToBackStack(null).commit();
    }
}
