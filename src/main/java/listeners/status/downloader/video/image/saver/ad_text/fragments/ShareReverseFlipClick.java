/*
 * Passes what the text-play fragment's mTxt_reverseflip_text view shows to the copy handler's
 * share action on every click.
 */
package listeners.status.downloader.video.image.saver.ad_text.fragments;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.fragments.Fragment_TextPlay;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_CopyHandler;

public final class ShareReverseFlipClick implements View.OnClickListener {
    public final Fragment_TextPlay fragment;
    public final Utils_CopyHandler copyHandler;

    public ShareReverseFlipClick(Fragment_TextPlay fragment, Utils_CopyHandler copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public void onClick(View view) {
        // CopyReverseFlipClick reads this same view, so copying and sharing always act on the same
        // reverse-flip text.
        copyHandler.share(fragment.mTxt_reverseflip_text.getText().toString());
    }
}
