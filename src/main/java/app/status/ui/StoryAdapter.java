/*
 * Shows a RecyclerView of story items. Each has a thumbnail from the first image candidate, a play
 * badge for videos, and download, share, delete and open controls. Download state is not stored
 * anywhere: each bind checks whether story_<id>.mp4 or story_<id>.png exists in saveDir and shows
 * either the downloaded panel or the download button. downloadFile runs one download behind a
 * blocking progress dialog; on completion or error it swaps those two views and closes the dialog.
 */
package app.status.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import com.dorraro.downloader.video.image.saver.model.ItemModel;

import java.io.File;
import java.util.ArrayList;

import app.util.PathUtils;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class StoryAdapter extends RecyclerView.Adapter {
    /**
     * A single dialog field is shared by all downloads. Starting a second download replaces the
     * reference, so both downloads' callbacks dismiss whichever dialog was created last.
     */
    public ProgressDialog progressDialog;
    /**
     * onBindViewHolder looks for saved files in this folder. Downloads must be written here under
     * the same story_<id> names for a row to show as downloaded.
     */
    public String saveDir = PathUtils.externalPath("/WhatsAppInstaStatuses/Insta_Saver/");
    public ArrayList<ItemModel> arrayList;
    public Context context;

    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageView downloadButton;
        public ImageView playIcon;
        public LinearLayout downloadLayout;
        public ImageView shareButton;
        public ImageView thumbnail;

        public StoryViewHolder(View view) {
            super(view);
            downloadButton = view.findViewById(R.id.tv_download);
            thumbnail = view.findViewById(R.id.pcw);
            playIcon = view.findViewById(R.id.iv_play);
            downloadLayout = view.findViewById(R.id.ll_download_show);
            shareButton = view.findViewById(R.id.share);
            deleteButton = view.findViewById(R.id.delete);
        }
    }

    public StoryAdapter(Context context, ArrayList<ItemModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /**
     * Starts an asynchronous download of url into dirPath/fileName. On success the callback shows
     * linearLayout and hides imageView; on failure it does the reverse. The dialog can't be
     * cancelled, so it stays up until one of those callbacks runs.
     */
    public void downloadFile(String url, String dirPath, String fileName, final LinearLayout linearLayout, final ImageView imageView) {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("Downloading...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        DownloadRequest fileDownloader = new DownloadRequestBuilder(url, dirPath, fileName).build();
        // Start/resume and pause events go to shared no-op listeners, and progress goes to
        // StoryProgressListener, which receives this adapter.
        fileDownloader.setOnStartOrResumeListener(NoOpCallback.INSTANCE);
        fileDownloader.setOnPauseListener(NoOpPauseListener.INSTANCE);
        fileDownloader.setOnProgressListener(new StoryProgressListener(this));
        fileDownloader.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    linearLayout.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    // The null and isShowing checks keep an already closed dialog from being
                    // dismissed again. Any exception from touching the views is logged, so the
                    // toast still shows.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Error error) {
                try {
                    linearLayout.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // The failure callback uses the same checks, so an error after the dialog has
                    // closed still reaches the failure toast.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final boolean isConnected() {
        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as not connected.
        NetworkInfo networkInfo = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public int getItemCount() {
        ArrayList<ItemModel> list = this.arrayList;
        // A null list is treated as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StoryViewHolder viewHolder = (StoryViewHolder) holder;
        ItemModel itemModel = this.arrayList.get(i);
        try {
            // media_type 2 marks a video, which gets the play badge and is looked up as .mp4
            // further down; any other value is treated as an image and looked up as .png.
            if (itemModel.getMedia_type() == 2) {
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playIcon.setVisibility(View.GONE);
            }
            // Uses the first candidate URL. A missing or empty candidate list throws, the
            // exception is logged, and Glide leaves the recycled thumbnail as it was.
            Glide.with(this.context).load(itemModel.getImage_versions2().getCandidates().get(0).getUrl()).into(viewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (itemModel.getMedia_type() == 2) {
                // For example, an item with id 42 counts as downloaded when saveDir holds
                // story_42.mp4.
                File file = new File(this.saveDir, "story_" + itemModel.getId() + ".mp4");
                if (file.exists()) {
                    viewHolder.downloadLayout.setVisibility(View.VISIBLE);
                    viewHolder.downloadButton.setVisibility(View.GONE);
                } else {
                    viewHolder.downloadLayout.setVisibility(View.GONE);
                    viewHolder.downloadButton.setVisibility(View.VISIBLE);
                }
            } else {
                // Non-video items are matched by the same story_<id> name with a .png extension.
                File file = new File(this.saveDir, "story_" + itemModel.getId() + ".png");
                if (file.exists()) {
                    viewHolder.downloadLayout.setVisibility(View.VISIBLE);
                    viewHolder.downloadButton.setVisibility(View.GONE);
                } else {
                    viewHolder.downloadLayout.setVisibility(View.GONE);
                    viewHolder.downloadButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listeners are attached even if the steps above threw. The download and delete
        // listeners receive the holder as well as the item.
        viewHolder.downloadButton.setOnClickListener(new StoryDownloadClickListener(this, itemModel, viewHolder));
        viewHolder.shareButton.setOnClickListener(new StoryShareClickListener(this, itemModel));
        viewHolder.deleteButton.setOnClickListener(new StoryDeleteClickListener(this, itemModel, viewHolder));
        viewHolder.itemView.setOnClickListener(new StoryOpenClickListener(this, itemModel));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, as
        // RecyclerView requires.
        return new StoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.items_whatsapp_view, viewGroup, false));
    }
}
