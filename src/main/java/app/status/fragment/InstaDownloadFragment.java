/*
 * Lists the files saved in one download folder in a two-column grid and opens a tapped file in a
 * viewer. The folder name travels in the arguments bundle set by newInstance and is read again on
 * every onResume, which rebuilds the path list and a fresh adapter. The adapter reports taps back
 * through notifyPosition, which looks up the path in that same adapter's list, so the list and the
 * tap index always come from one source.
 */
package app.status.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.activity.Video_View;
import com.dorraro.downloader.video.image.saver.activity.View_Image_Activity;

import java.io.File;
import java.util.ArrayList;

import app.status.ui.InstaDownloadAdapter;
import app.ui.callbacks.PositionListener;
import app.util.PathUtils;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * A downloader's downloads page: the files saved under WhatsAppInstaStatuses/&lt;folder&gt;
 * (Insta_Saver unless told otherwise), to open, share or delete.
 */
public class InstaDownloadFragment extends Fragment implements PositionListener {
    /**
     * Key of the folder name in the arguments bundle; newInstance writes it and onResume reads it.
     */
    public static final String FOLDER = "folder";
    public InstaDownloadAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * Use this rather than the bare constructor, so the folder survives the fragment being
     * recreated from its saved arguments.
     */
    public static InstaDownloadFragment newInstance(String folder) {
        InstaDownloadFragment fragment = new InstaDownloadFragment();
        Bundle args = new Bundle();
        args.putString(FOLDER, folder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.insta_download_page, container, false);
        recyclerView = v.findViewById(R.id.rv_status);
        emptyView = v.findViewById(R.id.no_data);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return v;
    }

    /**
     * The list is rebuilt on every resume, so files added or deleted while another screen was on
     * top show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The default folder applies only when there is no arguments bundle at all.
        String folder = getArguments() == null ? "Insta_Saver" : getArguments().getString(FOLDER);
        ArrayList<String> paths = new ArrayList<>();
        // listFiles gives null when the folder is missing or is not a directory, which leaves the
        // list empty and shows the empty view.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsAppInstaStatuses/" + folder).listFiles();
        if (files != null) {
            for (File file : files) paths.add(file.getAbsolutePath());
        }
        adapter = new InstaDownloadAdapter(getActivity(), paths, this);
        recyclerView.setAdapter(adapter);
        emptyView.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyPosition(int i) {
        String path = adapter.paths.get(i);
        Intent intent = new Intent(getActivity(), path.endsWith(".mp4") ? Video_View.class : View_Image_Activity.class);
        PathUtils.putExtraWithFlags(intent, "path", path, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }
}
