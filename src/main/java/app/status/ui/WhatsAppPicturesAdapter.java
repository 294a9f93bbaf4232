/*
 * Backs a grid of status files taken from a static list that every instance shares. Each row shows
 * a rounded thumbnail, a play icon for files that are not .jpg, a checkbox in selection mode, and
 * a download button. The button is hidden once a file of the same name exists in the save folder.
 * Binding attaches per-row listeners that receive the adapter, the position and the holder, and
 * copyRecursive with copyFile copies into a target folder and hides the holder's button once the
 * target exists. updateCounter keeps a counter in shared preferences and pushes it to the
 * listeners.
 */
package app.status.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.Config;
import com.dorraro.downloader.video.image.saver.utils.HomeFragmentCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.Action;
import app.ui.callbacks.ContextUpdateListener;
import app.ui.callbacks.ItemSelectListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class WhatsAppPicturesAdapter extends RecyclerView.Adapter {
    /**
     * Static, so constructing another adapter replaces the list that an existing instance binds
     * from.
     */
    public static ArrayList<ModelStatus> statuses;
    public final Context context;
    public String countText = "";
    public Action actionListener;
    public HomeFragmentCallback callback;
    /**
     * A MainActivity created with new in this class; updateCounter registers it only for the
     * duration of one notification pass.
     */
    public MainActivity activity = new MainActivity();
    public ItemSelectListener selectionListener;
    public Utils_SharedPreference sharedPreference;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<String> savedPaths = new ArrayList<>();
    public boolean selectAll;
    public boolean selectionEnabled = false;
    public List<ContextUpdateListener> listeners;
    public int selectedCount;
    public boolean allSelected;
    public int itemCount;
    /**
     * Points at the holder bound most recently, which can be any row RecyclerView bound last
     * rather than a particular item.
     */
    public PictureViewHolder currentHolder;
  /**
   * Upper bound for the stored counter: a stored value above it makes the next updateCounter call
   * save 0.
   */
  public int maxCount = 6;
    public WhatsAppPicturesAdapter(Context context, ArrayList<ModelStatus> statusList, Action action, ItemSelectListener listener, HomeFragmentCallback callback) {
        this.context = context;
        sharedPreference = new Utils_SharedPreference();
        statuses = statusList;

        listeners = new ArrayList<>();
        this.actionListener = action;
        this.selectionListener = listener;
        this.callback = callback;

    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The file name and key match SavedPicturesAdapter.saveCount,
     * so both adapters advance one shared stored counter.
     */
    public void saveCount(int counter){
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFRENCE", 0).edit();
        editor.putString("ALL", String.valueOf(counter));
        editor.apply();
    }

    /**
     * Unchecks every status, zeroes the selection fields, reports zero selected and rebinds all
     * rows. selectedPaths and selectionEnabled are left unchanged.
     */
    public void clearSelection() {
        for (ModelStatus status : statuses) {
            status.isChecked = false;
        }
        allSelected = false;
        selectedCount = 0;
        selectionListener.onItemSelected(0);
        notifyDataSetChanged();
    }


    /**
     * Creates any missing parent folders and an empty target first, then copies the source in one
     * transferFrom call starting at offset 0. Opening the FileOutputStream truncates an existing
     * target, so a repeat copy replaces it. try-with-resources closes both channels even when the
     * copy throws.
     */
    public void copyFile(File source, File target, PictureViewHolder pictureViewHolder) throws IOException {
        if (!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        if (!target.exists()) {
            target.createNewFile();
        }

        try (FileChannel sourceChannel = new FileInputStream(source).getChannel();
             FileChannel targetChannel = new FileOutputStream(target).getChannel()) {
            targetChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
            // The target exists after a successful copy, so the holder's download button is
            // hidden.
            if (target.exists()) {
                pictureViewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                pictureViewHolder.downloadButton.setVisibility(View.VISIBLE);
                pictureViewHolder.downloadButton.setImageResource(R.drawable.img_download);
            }
        }
    }

    // Copies a file, or a directory tree, into the target directory.
    public void copyRecursive(String sourcePath, String targetDir, PictureViewHolder pictureViewHolder) {
        try {
            File file = new File(sourcePath);
            File target = new File(targetDir, file.getName());
            if (file.isDirectory()) {
                // Children go into a folder named after this directory inside targetDir, so
                // /a/dir/x.jpg copied to /out ends up at /out/dir/x.jpg. If the directory cannot
                // be read, list() returns null and the resulting exception is caught below.
                for (String child : file.list()) {
                    copyRecursive(new File(file, child).getPath(), target.getPath(), pictureViewHolder);
                }
                return;
            }
            copyFile(file, target, pictureViewHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  // Advances the stored counter, wrapping to 0 past maxCount, and passes it to the listeners.
  public void updateCounter() {
    int counter;
    // An empty stored value starts the counter at 1. Otherwise, with maxCount 6, a stored 5 saves
    // and reports 6, and a stored 9 saves 0 while still reporting 9.
    if (Config.getALLState(context).length() > 0) {
      counter = Integer.parseInt(Config.getALLState(context));
      if (counter > maxCount) {
        saveCount(0);
      } else {
        saveCount(++counter);
      }
    } else {
      saveCount(1);
      counter = 1;
    }

    countText = String.valueOf(counter);
    // Added only when absent so the activity is notified once in this pass, then removed after the
    // loop.
    if (!listeners.contains(activity)) {
      listeners.add(activity);
    }
    for (ContextUpdateListener listener : listeners) {
      listener.update(countText,context);
    }

    listeners.remove(activity);
  }
    @Override
    public int getItemCount() {
        itemCount = statuses.size();
        return itemCount;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder always returns a PictureViewHolder.
        PictureViewHolder viewHolder = (PictureViewHolder) holder;
        currentHolder = viewHolder;
        ModelStatus status = statuses.get(i);
        // The position is stored as an Integer tag on each clickable view so that listeners
        // reading tags can find the item.
        viewHolder.checkBox.setTag(Integer.valueOf(i));
        viewHolder.itemView.setTag(Integer.valueOf(i));
        viewHolder.downloadButton.setTag(Integer.valueOf(i));
        viewHolder.shareButton.setTag(Integer.valueOf(i));
        if (selectionEnabled) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        viewHolder.checkBox.setChecked(statuses.get(i).isChecked());
        viewHolder.checkBox.setOnClickListener(new SelectClickListener(this));
        // Glide center-crops the file into the image view and rounds the corners with a radius of
        // 10 pixels.
        Glide.with(context).load(status.getFull_path()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(viewHolder.imageView);
        File statusFile = new File(status.getFull_path());
      // Statuses already saved to the download folder show no download button.
      if (new File("/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/", statusFile.getName()).exists()) {
            viewHolder.downloadButton.setVisibility(View.GONE);
        } else {
            viewHolder.downloadButton.setVisibility(View.VISIBLE);
            viewHolder.downloadButton.setImageResource(R.drawable.img_download);
        }
        // The check is case-sensitive: .png, .mp4 and .JPG files all show the play icon.
        if (!status.getFull_path().endsWith(".jpg")) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playIcon.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on every bind so that they carry the current position and holder.
        viewHolder.downloadButton.setOnClickListener(new SaveStatusClickListener(this, i, viewHolder));
        viewHolder.itemView.setOnClickListener(new OpenViewClickListener(this, i, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      // Passes the parent with attachToRoot false because RecyclerView attaches the item view
      // itself.
      View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wpcard_item_whatsapp_pictures, viewGroup, false);
      return new PictureViewHolder(inflate, this.actionListener);
    }

    /**
     * Inner rather than static, so each holder reaches its adapter through the adapter field.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public final WhatsAppPicturesAdapter adapter = WhatsAppPicturesAdapter.this;

        public CheckBox checkBox;
        public CardView cardView;
        public ImageView downloadButton;
        public ImageView imageView;
        public ImageView playIcon;
        public ImageView shareButton;

        public PictureViewHolder(View view, Action action) {
            super(view);
            playIcon = view.findViewById(R.id.iv_play);
            checkBox = view.findViewById(R.id.checkbox);
            cardView = view.findViewById(R.id.card_view_order_cancel);
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, which renders the card in software.
            cardView.setLayerType(1, null);
            imageView = view.findViewById(R.id.imageView);
            shareButton = view.findViewById(R.id.img_btn_share);
            // Share is wired once per holder here, while download and item clicks are set in
            // onBindViewHolder because they need the position.
            shareButton.setOnClickListener(new ShareClickListener(this));
            downloadButton = view.findViewById(R.id.img_btn_download);
        }
    }
}
