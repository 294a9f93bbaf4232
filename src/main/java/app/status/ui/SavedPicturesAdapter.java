/*
 * Backs a RecyclerView grid of saved statuses held in the static savedList, which every instance
 * shares and each constructor call replaces. Binding loads each item's path into a rounded
 * thumbnail with Glide and shows checkboxes only while selection mode is on. The play icon is
 * chosen from the file's MIME type, or from its extension when no type is known. Each holder wires
 * its share, download and item-click views to listener classes that receive the holder, and the
 * rows carry their position as view tags. deleteItem removes the file and its list entry together,
 * and updateCounter advances a counter kept in shared preferences and pushes it to the listeners.
 */
package app.status.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.ContextUpdateListener;
import app.ui.callbacks.ItemSelectListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class SavedPicturesAdapter extends RecyclerView.Adapter {
    /**
     * Static, so constructing another adapter overwrites the list that an existing instance reads
     * from.
     */
    public static ArrayList<ModelStatus> savedList;
    public final Context context;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public boolean selectAll;
    /**
     * Read only at bind time, so after changing it the rows must be rebound, for example with
     * notifyDataSetChanged, before checkboxes appear or hide.
     */
    public boolean selectionEnabled = false;
    public List<ContextUpdateListener> listeners;
    /**
     * A MainActivity created with new in this class; updateCounter adds it to listeners for one
     * notification pass and then removes it.
     */
    public MainActivity activity = new MainActivity();
    public int selectedCount;
    public boolean allSelected;
    public ItemSelectListener selectionListener;
    public String mimeType;
    /**
     * Overwritten with the list size each time RecyclerView calls getItemCount.
     */
    public int itemCount;

    public String countText = "";

    /**
     * Bound for the stored counter: once a stored value is above it, the next updateCounter call
     * saves 0.
     */
    public int maxCount = 6;
    public SavedPicturesAdapter(Context context, ArrayList<ModelStatus> statusList, ItemSelectListener listener) {
        savedList = statusList;
        this.context = context;
        listeners = new ArrayList<>();
        selectionListener = listener;
    }

  /**
   * For example "a/b.mp4" yields the extension "mp4" and then "video/mp4". A path with no
   * extension, or with one MimeTypeMap does not know, yields null, which onBindViewHolder treats
   * as empty.
   */
  public static String getMimeType(String path) {
    String extension = MimeTypeMap.getFileExtensionFromUrl(path);
    if (extension != null) {
      return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    return null;
  }

  /**
   * Stores the counter as a string under the key ALL in a private preferences file. apply commits
   * the change in memory at once and writes it to disk in the background.
   */
  public void saveCount(int counter) {
    SharedPreferences.Editor editor = context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit();
    editor.putString("ALL", String.valueOf(counter));
    editor.apply();
  }

    /**
     * Unchecks every model, resets the selection fields, reports zero selected to
     * selectionListener and rebinds all rows so the checkboxes show the cleared state.
     * selectedPaths and selectionEnabled are left as they are.
     */
    public void clearSelection() {
        for (ModelStatus status : savedList) {
            status.isChecked = false;
        }
        allSelected = false;
        selectedCount = 0;
        selectionListener.onItemSelected(0);
        notifyDataSetChanged();
    }

    /**
     * The entry is removed only when the file existed and was deleted. A missing file changes
     * nothing and shows no toast, and a failed delete keeps the row and shows a failure toast.
     * notifyItemRangeChanged rebinds the rows after position, which rewrites their position tags.
     */
    public void deleteItem(String path, int position) {
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                savedList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, savedList.size());
                Toast.makeText(context, "Delete Success",Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "Delete Failed",Toast.LENGTH_SHORT).show();
        }
    }

  // Advances the stored counter, wrapping to 0 past maxCount, and passes it to the listeners.
  public void updateCounter() {
    int counter;
    // An empty stored string means no counter exists yet, so 1 is saved and reported.
    if (Config.getALLState(context).length() > 0) {
      // With maxCount 6, a stored 3 saves and reports 4, and a stored 6 saves and reports 7. A
      // stored 7 saves 0 but still reports 7, because counter keeps the parsed value in that
      // branch. A non-numeric stored value makes parseInt throw NumberFormatException.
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
    // The activity is added only when it is absent, so it is not notified twice in this pass, and
    // it is taken out again after the loop.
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
        itemCount = savedList.size();
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder returns a SavedPictureViewHolder for every
        // view type.
        SavedPictureViewHolder viewHolder = (SavedPictureViewHolder) holder;
        ModelStatus status = savedList.get(i);
        // Each clickable view carries its position as an Integer tag for the shared listeners to
        // read, and rebinding after a removal refreshes these tags.
        viewHolder.checkBox.setTag(Integer.valueOf(i));
        viewHolder.downloadButton.setTag(Integer.valueOf(i));
        viewHolder.shareButton.setTag(Integer.valueOf(i));
        viewHolder.itemView.setTag(Integer.valueOf(i));
        String full_path = status.getFull_path();
        RequestManager with = Glide.with(context);
        // Glide center-crops the file into the image view and rounds the corners with a radius of
        // 10 pixels. Glide.with(context) ties the load to that context's lifecycle.
        with.load(full_path).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(viewHolder.imageView);
        // mimeType is an adapter field that each bind overwrites, so it only holds the type of the
        // row bound last.
        mimeType = getMimeType(status.getFull_path());
        if (selectionEnabled) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        viewHolder.checkBox.setChecked(savedList.get(i).isChecked());
        // A new listener is set on each bind and replaces the one left from the previous item this
        // holder showed.
        viewHolder.checkBox.setOnClickListener(new SelectToggleClickListener(this));
        // Without a known MIME type, fall back to the file extension.
        if (TextUtils.isEmpty(mimeType)) {
            // For example, a.jpg or a.png hides the play icon, while a name with no extension
            // shows it.
            if (status.getFull_path().endsWith(".jpg") || status.getFull_path().endsWith(".png")) {
                viewHolder.playIcon.setVisibility(View.GONE);
            } else {
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            }
        } else if (mimeType.contains("video")) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passes the parent with attachToRoot false because RecyclerView attaches the item view
        // itself.
        return new SavedPictureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wpcard_item_whatsapp_saved_pictures, viewGroup, false));
    }

    /**
     * Inner rather than static, so each holder exposes its adapter through the adapter field to
     * anything given the holder.
     */
    public class SavedPictureViewHolder extends RecyclerView.ViewHolder {
        public final SavedPicturesAdapter adapter = SavedPicturesAdapter.this;
        public CheckBox checkBox;
        public ImageView imageView;
        public ImageView playIcon;
        public ImageView shareButton;
        public ImageView downloadButton;
        /**
         * The share, download and item-click listeners are attached once per holder and receive
         * the holder; the checkbox listener is set at bind time instead.
         */
        public SavedPictureViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            playIcon = view.findViewById(R.id.iv_play);
            checkBox = view.findViewById(R.id.checkbox);
            shareButton = view.findViewById(R.id.img_btn_share);
            shareButton.setOnClickListener(new ShareStatusClickListener(this));
            downloadButton = view.findViewById(R.id.img_btn_download);
            downloadButton.setOnClickListener(new StatusItemClickListener(this));
            itemView.setOnClickListener(new OpenStatusClickListener(this));
        }
    }
}
