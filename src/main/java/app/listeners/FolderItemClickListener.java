/*
 * Handles taps in CreationActivity's folder list by opening WC_ItemsViewActivity for the tapped
 * entry, or by showing a short error toast when folder_items is empty.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dorraro.downloader.video.image.saver.activity.CreationActivity;
import com.dorraro.downloader.video.image.saver.wclearcatch.WC_ItemsViewActivity;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final CreationActivity creationActivity;

    public FolderItemClickListener(CreationActivity creationActivity) {
        this.creationActivity = creationActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position indexes folder_items directly, so the list must hold items in the same order
        // the adapter shows them; an empty list skips to the toast and never reaches get.
        if (!(creationActivity.folder_items.size() == 0)) {
            Intent intent = new Intent(creationActivity.getActivity(), WC_ItemsViewActivity.class);
            // Strpath is always the literal Status, and Name carries the tapped entry's name; for
            // example, position 2 sends folder_items.get(2).name.
            intent.putExtra("Strpath", "Status");
            intent.putExtra("Name", creationActivity.folder_items.get(position).name);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            creationActivity.startActivity(intent);
            return;
        }
        Toast.makeText(creationActivity.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }
}
