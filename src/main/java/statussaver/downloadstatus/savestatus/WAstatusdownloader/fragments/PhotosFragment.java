/*
 * Lists the files of the selected app's status folder whose names pass accepts and shows them as a
 * three-column grid of thumbnails with multi-selection. On attach the page registers with the live
 * screen as refresh listener and toolbar controller, and the toolbar then drives the selection
 * actions. Selection is a set of adapter positions into statuses. Every change of mode is posted
 * on the event bus as a StatusSelectionEvent. The video page subclasses it and overrides only
 * accepts, previewScreen and register.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.activities.ImagePreviewActivity;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.activities.LiveStatusActivity;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.activities.PhotosRefreshListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.controllers.StatusActionControler;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.events.StatusSelectionEvent;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.models.StatusObject;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.AppInitializer;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.DialogUtils;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.RXEventBusUtils;

/**
 * The live photo statuses of the chosen WhatsApp. A tap opens the preview; a long press starts
 * selection mode, which the live screen's toolbar acts on.
 */
public class PhotosFragment extends Fragment implements PhotosRefreshListener, StatusActionControler {
    /**
     * Rebuilt from disk on each refresh, and also passed whole to the preview screen.
     */
    public final ArrayList<StatusObject> statuses = new ArrayList<>();
    /**
     * Positions into statuses, not files, so they only hold until statuses is rebuilt.
     */
    public final Set<Integer> selected = new HashSet<>();
    /**
     * Decides whether a tap toggles a tile or opens the preview.
     */
    public boolean selectionMode;
    public RecyclerView recyclerView;

    /**
     * The suffix test is case-sensitive: "a.jpg" passes, "a.JPG" does not.
     */
    protected boolean accepts(String name) {
        return name.endsWith(".jpg") || name.endsWith(".png");
    }

    protected Class<?> previewScreen() {
        return ImagePreviewActivity.class;
    }

    /**
     * Hook the video subclass overrides so it registers in the video slots instead.
     */
    protected void register(LiveStatusActivity activity) {
        activity.setPhotosListener(this);
        activity.setPhotoActionControler(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers only when attached under the live screen; elsewhere the toolbar never reaches
        // this page.
        if (context instanceof LiveStatusActivity) register((LiveStatusActivity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_live_statuses, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new StatusAdapter());
        // Runs after recyclerView is assigned so the first scan notifies the new adapter.
        onRefresh();
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        statuses.clear();
        // The folder follows the stored app choice at call time, so a changed choice shows on the
        // next refresh.
        File[] files = new File(new AppInitializer(requireContext()).getStatusFolder()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (accepts(file.getName())) statuses.add(new StatusObject(file.getAbsolutePath()));
            }
        }
        // Guarded so a refresh before onCreateView only fills statuses.
        if (recyclerView != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void setSelectionMode(boolean on) {
        selectionMode = on;
        // Broadcast on every call, even when the mode does not change.
        RXEventBusUtils.getInstance().post(new StatusSelectionEvent(on));
    }

    private void toggle(int position) {
        // Set.remove returns false when the position was absent, so one call flips membership:
        // with {2}, toggle(2) empties the set and toggle(5) makes it {2, 5}.
        if (!selected.remove(position)) selected.add(position);
        recyclerView.getAdapter().notifyItemChanged(position);
        // Unselecting the last tile leaves selection mode automatically.
        if (selected.isEmpty()) clearSelection();
    }

    @Override
    public void clearSelection() {
        selected.clear();
        setSelectionMode(false);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void selectAll() {
        // Adds 0 to size-1; with no statuses the set stays empty and the mode is not switched on.
        for (int i = 0; i < statuses.size(); i++) selected.add(i);
        if (!selected.isEmpty()) setSelectionMode(true);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Saves the selected statuses into &lt;external&gt;/StatusSaver, then leaves selection mode. */
    @Override
    public void downloadSelected() {
        // Iterates in HashSet order, not grid order.
        for (int position : selected) {
            DialogUtils.copyToStatusSaver(statuses.get(position).getPath());
        }
        if (!selected.isEmpty()) DialogUtils.showMessage(requireContext(), "Status saved");
        // Runs even with an empty selection, which simply leaves selection mode.
        clearSelection();
    }

    @Override
    public void shareSelected() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (int position : selected) {
            // The authority must equal the FileProvider authority declared for this package, or
            // getUriForFile throws IllegalArgumentException.
            uris.add(FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider",
                    new File(statuses.get(position).getPath())));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // A wildcard type covers both photo and video statuses.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app read the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Selection and mode stay as they were after sharing.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    @Override
    public void deleteSelected() {
        // Files are deleted while positions still index the old list, so the rescan must come
        // after.
        for (int position : selected) new File(statuses.get(position).getPath()).delete();
        selected.clear();
        setSelectionMode(false);
        // Rescans so the grid shows only what is left on disk.
        onRefresh();
    }

    /**
     * Reads the fragment's statuses and selected directly, so anything that changes either must
     * notify this adapter.
     */
    private class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_status, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(holder.itemView).load(statuses.get(position).getPath()).into((ImageView) holder.itemView.findViewById(R.id.thumbnail));
            // A tile shows its check only while its position is in selected.
            holder.itemView.findViewById(R.id.check).setVisibility(selected.contains(position) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (selectionMode) {
                    // getAdapterPosition is read at click time because the bound position can be
                    // stale after items move.
                    toggle(holder.getAdapterPosition());
                } else {
                    Intent intent = new Intent(getActivity(), previewScreen());
                    // Sends the whole list plus the tapped index so the preview can page through
                    // all statuses.
                    intent.putParcelableArrayListExtra("status_list", statuses);
                    intent.putExtra("position", holder.getAdapterPosition());
                    intent.putExtra("from", "live");
                    startActivity(intent);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                // Example: a long press on tile 4 outside selection mode switches the mode on,
                // posts the event, then selected becomes {4}.
                if (!selectionMode) setSelectionMode(true);
                toggle(holder.getAdapterPosition());
                // Consumes the long press so the ordinary click does not also fire.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return statuses.size();
        }
    }
}
