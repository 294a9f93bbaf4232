/*
 * Handles a tap on a PhotoAlbumAdapter row by choosing one of four outcomes, in this order. A path
 * containing .mp3 or .opus plays in a dialog with a seek bar. Any of six fixed album types opens
 * MyPhotoAlbumFragment at this position. A .jpg, .png or .JPG path opens FullScreenImageActivity.
 * Anything else goes to an external viewer through a FileProvider URI. The audio branch wires
 * together a MediaPlayer, a Handler, SeekProgressUpdater, SeekChangeListener,
 * PlayPauseClickListener and MusicDialogCloseListener, and the last of these owns the cleanup.
 */
package app.album.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dorraro.downloader.video.image.saver.wclearcatch.FullScreenImageActivity;
import com.dorraro.downloader.video.image.saver.wclearcatch.MyPhotoAlbumFragment;

import app.util.PathUtils;

import java.io.File;
import java.io.IOException;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final PhotoAlbumAdapter adapter;
    public final int position;

    public PhotoItemClickListener(PhotoAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A case-sensitive substring check, so an audio file named with .MP3 falls through to the
        // later branches.
        if (adapter.items.get(position).filePath.contains(".mp3") || adapter.items.get(position).filePath.contains(".opus")) {

            MediaPlayer player;

            String filepath = adapter.items.get(position).filePath;
            final Activity activity = adapter.activity;
            LayoutInflater inflater = activity.getLayoutInflater();
            View viewPath = inflater.inflate(R.layout.dialog_musicplay, null);

            TextView txtName = viewPath.findViewById(R.id.tv_name);
            final ImageView ivClose = viewPath.findViewById(R.id.btn_close);
            final ImageView mClickPlay = viewPath.findViewById(R.id.playpause);
            final SeekBar seekBar = viewPath.findViewById(R.id.seekbar);

            seekBar.setProgress(0);
            txtName.setText((new File(filepath)).getName());

            // A new player is created per tap, and it is released only by the catch below or by
            // MusicDialogCloseListener.
            player = new MediaPlayer();
            final Handler handler = new Handler();
            SeekProgressUpdater updater = null;
            // If setDataSource or prepare throws, the player is released and no dialog opens.
            try {
                player.setDataSource(activity, Uri.parse(filepath));
                // prepare is synchronous and blocks this UI thread until the file is ready. The
                // duration is known only after it returns.
                player.prepare();
                player.setLooping(false);
                player.start();
                // The seek bar's units are milliseconds. For a 3-minute track the max is 180000,
                // so seek-bar progress maps straight to player positions.
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(player.getCurrentPosition());

                // The first update is posted after 100 ms, and the updater then reschedules itself
                // at the same interval until its callbacks are removed.
                updater = new SeekProgressUpdater(adapter, seekBar, player, handler);
                handler.postDelayed(updater, 100);

                // Lets the user drag to seek. Updates the updater makes in code are not passed
                // back to the player.
                seekBar.setOnSeekBarChangeListener(new SeekChangeListener(adapter, player));

            } catch (IOException ex) {
                ex.printStackTrace();
                player.release();
                Toast.makeText(activity, "Couldn't play this file", Toast.LENGTH_SHORT).show();
                return;
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(viewPath);
            builder.setCancelable(true);
            final AlertDialog alertDialog = builder.create();
            // With a transparent window background, only the inflated layout is drawn.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside taps do not close the dialog, but back still does because it is cancelable,
            // and then it releases the player as the close button does.
            alertDialog.setCanceledOnTouchOutside(false);
            if (!alertDialog.isShowing())
                alertDialog.show();

            // Here updater is always non-null, because the catch returns before this point when
            // preparation fails.
            final MusicDialogCloseListener closeListener = new MusicDialogCloseListener(player, handler, updater, alertDialog);
            ivClose.setOnClickListener(closeListener);
            // Routes a cancel to the same listener as the close button, so both run one cleanup.
            alertDialog.setOnCancelListener(dialog -> closeListener.onClick(ivClose));

            // Playback has already started, so the first tap on this button pauses.
            mClickPlay.setOnClickListener(new PlayPauseClickListener(player, mClickPlay));

            return;

        }

        // This check comes before the extension check, so an image in one of these albums opens
        // the pager screen and never FullScreenImageActivity.
        if (adapter.albumType.equals("WhatsApp Images") || adapter.albumType.equals("WallPaper") || adapter.albumType.equals("WhatsApp Profile Photos")
                || adapter.albumType.equals("WhatsApp Video") || adapter.albumType.equals("WhatsApp Stickers") || adapter.albumType.equals("WhatsApp Animated Gifs")) {
            // MyPhotoAlbumFragment is started as an activity, and the row position goes in the
            // position extra.
            Intent intent = new Intent(adapter.activity, MyPhotoAlbumFragment.class);
            intent.putExtra("intclass", "Catch");
            intent.putExtra("position", position);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            adapter.activity.startActivity(intent);
            return;
        }


        // Reached only for album types outside the list above.
        if (adapter.items.get(position).filePath.contains(".jpg") || adapter.items.get(position).filePath.contains(".png") || adapter.items.get(position).filePath.contains(".JPG") ) {
            String imgpath = adapter.items.get(position).filePath;
            Intent intent = new Intent(adapter.activity, FullScreenImageActivity.class);
            PathUtils.putExtraWithFlags(intent, "imagepath", imgpath, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
            adapter.activity.startActivity(intent);
            return;
        }

        // Parsing and then taking the string back gives the original text for a plain file path.
        // The File then points at that path.
        Uri uri = Uri.parse(adapter.items.get(position).filePath);
        File file = new File(String.valueOf(uri));
        // The authority must match a FileProvider declared with that name, and getUriForFile
        // rejects files outside that provider's configured paths.
        String authority = adapter.activity.getApplicationContext().getPackageName() + ".provider";
        Uri newuri= FileProvider.getUriForFile(adapter.activity, authority, file);

        Intent sharingIntent = new Intent(Intent.ACTION_VIEW);
        String mimetype = "*/*";
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        if (mime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(newuri.toString())))
            mimetype = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(newuri.toString()));
        try {
            sharingIntent.setDataAndType(newuri,mimetype);
            // Gives the receiving app read access to the content URI for this request.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.activity.startActivity(sharingIntent);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, "Couldn't find app that open this file ", Toast.LENGTH_SHORT).show();
        }
    }
}
