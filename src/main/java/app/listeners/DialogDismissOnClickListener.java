package app.listeners;

import android.content.DialogInterface;

import com.dorraro.downloader.video.image.saver.activity.CreationActivity;

public final class DialogDismissOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final DialogDismissOnClickListener instance = new DialogDismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int viewType = CreationActivity.MyAlbumAdapter.defaultViewType;
        dialogInterface.dismiss();
    }
}
