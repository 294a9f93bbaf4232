/*
 * Opens Activity_Help from the add-text fragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.AddTextFragment;
import com.dorraro.downloader.video.image.saver.ad_text.activity.Activity_Help;

public final class HelpOpenListener implements View.OnClickListener {
    public final AddTextFragment fragment;

    public HelpOpenListener(AddTextFragment addTextFragment) {
        this.fragment = addTextFragment;
    }

    @Override
    public final void onClick(View view) {
        // The intent is built from the fragment's host activity, so the fragment must be attached
        // when the click arrives.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), Activity_Help.class));
    }
}
