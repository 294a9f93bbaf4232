package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_StylishText;

/**
 * Tile 4 of the stylish-text home. The tool it opens comes with the stylish-text issue.
 */
public final class StylishItem4Click implements View.OnClickListener {
    public final Fragment_StylishText fragment;

    public StylishItem4Click(Fragment_StylishText fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
