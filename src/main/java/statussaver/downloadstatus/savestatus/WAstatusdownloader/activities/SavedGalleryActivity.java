/*
 * Shows every file in the external StatusSaver folder as a grid, reusing a shared layout with its
 * modification row hidden and its title replaced. Each file becomes a MediaItem holding its path,
 * name and modified time. Files are not filtered by type and keep the order listFiles returns.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.album.list.MediaItem;
import app.status.ui.CreationAdapter;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** The statuses saved into the StatusSaver folder, to open, share or delete. */
public class SavedGalleryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_drfactivity_my_photo);
        findViewById(R.id.llmodi).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txtname)).setText("Saved statuses");
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ArrayList<MediaItem> items = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read; the list then
        // stays empty and the grid shows its empty view.
        File[] files = new File(Environment.getExternalStorageDirectory(), "StatusSaver").listFiles();
        if (files != null) {
            for (File file : files) {
                MediaItem item = new MediaItem();
                item.filePath = file.getAbsolutePath();
                item.displayName = file.getName();
                item.modifiedTime = file.lastModified();
                items.add(item);
            }
        }
        TextView empty = findViewById(R.id.no_data);
        GridView grid = findViewById(R.id.gridView);
        // The empty view is set before the adapter, so an empty folder shows the no-data text at
        // once.
        grid.setEmptyView(empty);
        grid.setAdapter(new CreationAdapter(this, items, "Saved", empty));
    }
}
