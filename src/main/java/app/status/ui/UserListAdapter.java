/*
 * Shows a list of users whose stories can be opened, with one row per TrayModel. Each bind sets
 * the user's full name and loads the profile picture with Glide. It also attaches a
 * FullDetailClickListener that carries the adapter and the row position. A null trays list is
 * reported as zero items instead of failing.
 */
package app.status.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorraro.downloader.video.image.saver.model.TrayModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.status.fragment.ListenerHolder;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class UserListAdapter extends RecyclerView.Adapter {

    public final ListenerHolder callback;
    public final Context context;
    public final ArrayList<TrayModel> trays;

    public UserListAdapter(Context context, ArrayList<TrayModel> trays, ListenerHolder listenerHolder) {
        this.context = context;
        this.trays = trays;
        this.callback = listenerHolder;
    }

    @Override
    public int getItemCount() {
        ArrayList<TrayModel> list = this.trays;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        userViewHolder.nameView.setText(this.trays.get(i).getUser().getFull_name());

        // thumbnail(0.2f) first shows a copy loaded at one fifth of the target size, then replaces
        // it with the full image.
        Glide.with(context).load(this.trays.get(i).getUser().getProfile_pic_url()).thumbnail(0.2f).into(userViewHolder.iconView);
        // A listener is created per bind with the current position and replaces the one set when
        // this row last showed another user.
        userViewHolder.storyLayout.setOnClickListener(new FullDetailClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates from the adapter's context rather than the parent's, with attachToRoot false
        // because RecyclerView adds the view itself.
        return new UserViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_list, viewGroup, false));
    }

    /**
     * Static because it needs nothing from the adapter; it only caches the name, icon and
     * clickable layout views found in item_user_list.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CircleImageView iconView;
        public RelativeLayout storyLayout;

        public UserViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.real_name);
            iconView = view.findViewById(R.id.story_icon);
            storyLayout = view.findViewById(R.id.RLStoryLayout);
        }
    }
}
