/*
 * Long-press handler that empties the fragment's input box in one step.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_TextPlay;

/** Clears the whole text. */
public final class CloseLongClick implements View.OnLongClickListener {
    public final Fragment_TextPlay fragment;

    public CloseLongClick(Fragment_TextPlay fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.mInputtext.setText("");
        // Returning true consumes the long press, so the button's click action does not also fire.
        return true;
    }
}
