/*
 * Lists the files saved under SAVED_PATH in a two-column grid, filtered by file ending.
 * onViewCreated binds the views. onResume reads the static Utils.type to choose between all files
 * and one type, so every return to the page rebuilds the list and its SavedPicturesAdapter.
 */
package app.status.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import app.status.ui.SavedPicturesAdapter;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The saved page of the status browser: the statuses already saved into
 * WhatsAppInstaStatuses/WhatsApp, all of them or those of one type.
 */
public class DownloadsFragment extends Fragment {
    public static final String SAVED_PATH = "/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/";
    public Context context;
    public SavedPicturesAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout helpLayout;

    public void loadAllStatuses() {
        load("");
    }

    public void loadStatusesByType(String type) {
        load(type);
    }

    private void load(String type) {
        // Calls made before onViewCreated has bound recyclerView are dropped.
        if (recyclerView == null) {
            return;
        }
        ArrayList<ModelStatus> saved = new ArrayList<>();
        // A missing or unreadable folder gives null, which is treated as having no files.
        File[] files = new File(SAVED_PATH).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                boolean media = name.endsWith(".jpg") || name.endsWith("gif") || name.endsWith(".mp4");
                // The media test runs first, and the type then narrows the result. loadAllStatuses
                // keeps every media file, because any name ends with an empty suffix.
                if (media && name.endsWith(type)) {
                    // The second argument is the name without its last four characters, so
                    // photo.jpg gives photo.
                    saved.add(new ModelStatus(SAVED_PATH + name, name.substring(0, name.length() - 4), 0));
                }
            }
        }
        // The help layout and the grid are always shown opposite each other.
        if (saved.isEmpty()) {
            helpLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            helpLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new adapter is set even when the list is empty, so items from the previous load are
        // cleared.
        adapter = new SavedPicturesAdapter(context, saved, MainActivity.mainActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloads, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_status);
        helpLayout = view.findViewById(R.id.llhelp);
        // Set once here. Each later load replaces only the adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A Utils.type of all or empty shows every file. Any other value, such as .mp4, is used as
        // the ending filter.
        if (Utils.type.equals("all") || Utils.type.equals("")) {
            loadAllStatuses();
        } else {
            loadStatusesByType(Utils.type);
        }
    }
}
