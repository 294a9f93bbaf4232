/*
 * Binds a RecyclerView of media path strings. Each item shows a fitted Glide thumbnail, or a
 * headphone drawable for audio, plus a play badge for video and open, share and delete controls.
 * The click listeners receive this adapter and the bound index. The caller's PositionListener is
 * stored in a public field where those listeners can reach it.
 */
package app.status.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.ui.callbacks.PositionListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class InstaDownloadAdapter extends RecyclerView.Adapter {
    /**
     * Holds only the most recently inflated item view; each onCreateViewHolder call overwrites it.
     */
    public View view;
    public Context context;
    public ArrayList<String> paths;
    public PositionListener listener;

    public InstaDownloadAdapter(Context context, ArrayList<String> arrayList, PositionListener listener) {
        this.context = context;
        this.paths = arrayList;
        this.listener = listener;
    }

    public int getItemCount() {
        return this.paths.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        view = LayoutInflater.from(this.context).inflate(R.layout.insta_download_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // For any path containing .mp3, the bundled headphone drawable is loaded instead of the
        // file itself; the check is a substring match on the whole path.
        if (paths.get(i).contains(".mp3")) {
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.headphone)).apply(new RequestOptions().fitCenter()).into(viewHolder.imageView);
        } else {
            Glide.with(context).load(paths.get(i)).apply(new RequestOptions().fitCenter()).into(viewHolder.imageView);
        }

        // Only .mp4 paths get the play badge, so an .mp3 item shows the headphone icon without
        // one.
        if (paths.get(i).contains(".mp4")) {
            viewHolder.play.setVisibility(View.VISIBLE);
        } else {
            viewHolder.play.setVisibility(View.GONE);
        }


        // The listeners capture i at bind time, so items must be rebound after an insert or
        // removal for their indices to stay current.
        viewHolder.itemView.setOnClickListener(new PositionClickListener(this, i));
        viewHolder.share.setOnClickListener(new InstaShareClickListener(this, i));
        viewHolder.delete.setOnClickListener(new ConfirmDeleteClickListener(this, i));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView delete;
        public ImageView share;
        public ImageView play;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imginsta);
            // Forces software rendering for the card container of each item view.
            view.findViewById(R.id.cv_insta).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            delete = view.findViewById(R.id.delete);
            share = view.findViewById(R.id.share);
            play = view.findViewById(R.id.play);
        }
    }
}
