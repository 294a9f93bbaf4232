/*
 * Closes the preview bottom sheet held by the given Utils_BottomSheet when its back button is
 * clicked.
 */
package listeners.status.downloader.video.image.saver.ad_text.utils;

import android.view.View;

import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_BottomSheet;

public final class BackPreviewClick implements View.OnClickListener {
    public final Utils_BottomSheet bottomSheet;

    public BackPreviewClick(Utils_BottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        // bottomSheetDialog must already be set on that instance before this click, or dismiss has
        // no dialog to act on.
        bottomSheet.bottomSheetDialog.dismiss();
    }
}
