/*
 * Picks a viewer for one story item and starts it. The item's id names a local file in
 * host.saveDir; when that file exists the viewer opens it, otherwise, if host reports a
 * connection, the viewer gets the first remote URL and Utils.name is set to the file name the item
 * would be saved under. When offline and without a local copy it shows a toast and starts nothing.
 */
package app.status.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.Video_View;
import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;
import com.dorraro.downloader.video.image.saver.model.ItemModel;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.util.PathUtils;

import java.io.File;

/**
 * Opens a story item: its saved local copy when one exists, otherwise its remote URL, but only
 * while online.
 */
public final class StoryOpenClickListener implements View.OnClickListener {
    /**
     * Supplies the context, the save folder and the connection check used below.
     */
    public final StoryAdapter host;
    public final ItemModel item;

    public StoryOpenClickListener(StoryAdapter host, ItemModel item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // Media type 2 is treated as video; every other value takes the image path.
        if (item.getMedia_type() == 2) {
            // The checked name comes from buildFileName, but the opened path is rebuilt from the
            // id below; both must name the same file.
            if (new File(host.saveDir, PathUtils.buildFileName(item, "story_", ".mp4")).exists()) {
                Intent intent2 = new Intent(host.context, Video_View.class);
                // For id 55 this opens saveDir + "/story_55.mp4".
                PathUtils.putExtraWithFlags(intent2, "path", host.saveDir + "/story_" + item.getId() + ".mp4", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
                host.context.startActivity(intent2);
                return;
            } else if (host.isConnected()) {
                // These statics stay set after the click until another click overwrites them.
                Utils.name = PathUtils.buildFileName(item, "story_", ".mp4");
                // Marks what follows as coming from the Instagram side; set only in the remote
                // video branch.
                Utils.module_name = "Insta";
                intent = new Intent(host.context, Video_View.class);
                // Uses the first video version; an empty list throws here.
                intent.putExtra("path", item.getVideo_versions().get(0).getUrl());
            } else {
                // With no local copy and no connection nothing opens.
                Toast.makeText(host.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (new File(host.saveDir, PathUtils.buildFileName(item, "story_", ".png")).exists()) {
            Intent intent3 = new Intent(host.context, View_Image_Activity.class);
            intent3.putExtra("path", host.saveDir + "/story_" + item.getId() + ".png");
            // The image viewer also gets "check" set to "insta", in both the local and the remote
            // image branch.
            PathUtils.putExtraWithFlags(intent3, "check", "insta", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
            host.context.startActivity(intent3);
            return;
        } else if (host.isConnected()) {
            // Only the file name is set for remote images; module_name keeps whatever it held
            // before.
            Utils.name = PathUtils.buildFileName(item, "story_", ".png");
            intent = new Intent(host.context, View_Image_Activity.class);
            // Uses the first image candidate; an empty list throws here.
            intent.putExtra("path", item.getImage_versions2().getCandidates().get(0).getUrl());
            intent.putExtra("check", "insta");
        } else {
            Toast.makeText(host.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // The remote branches share these flags; the local branches set the same two through
        // putExtraWithFlags.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // REORDER_TO_FRONT brings an existing instance of the viewer forward instead of stacking a
        // new one, and NO_ANIMATION drops the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        host.context.startActivity(intent);
    }
}
