/*
 * Opens the file at StoriesFragment.filePath in a viewer. Paths containing .mp4 go to Video_View
 * and anything else to View_Image_Activity, both passed through PathUtils.putExtraWithFlags with
 * the reorder-to-front and no-animation flags. An empty path does nothing, and a path whose file
 * no longer exists shows a Data Deleted toast.
 */
package app.status.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.Video_View;
import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;

import app.util.PathUtils;

import java.io.File;

public final class OpenMediaClickListener implements View.OnClickListener {
    public final StoriesFragment fragment;

    @Override
    public final void onClick(View view) {
        StoriesFragment storiesFragment = this.fragment;
        String str = storiesFragment.filePath;
        // filePath must not be null here, since equals is called on it.
        if (!str.equals("")) {
            if (new File(storiesFragment.filePath).exists()) {
                // A plain substring test: /x/clip.mp4 goes to Video_View, while /x/pic.jpg goes to
                // the image viewer.
                if (storiesFragment.filePath.contains(".mp4")) {
                    Intent intent = new Intent(storiesFragment.context, Video_View.class);
                    PathUtils.putExtraWithFlags(intent, "path", storiesFragment.filePath, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    storiesFragment.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(storiesFragment.context, View_Image_Activity.class);
                intent2.putExtra("path", storiesFragment.filePath);
                // The image viewer also gets check=wp in addition to the path.
                PathUtils.putExtraWithFlags(intent2, "check", "wp", Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
                storiesFragment.startActivity(intent2);
                return;
            }
            Toast.makeText(storiesFragment.context, "Data Deleted.", Toast.LENGTH_SHORT).show();
        }
    }

    public OpenMediaClickListener(StoriesFragment storiesFragment) {
        this.fragment = storiesFragment;
    }
}
