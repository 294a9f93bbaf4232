/*
 * Click handler for one row of a UserListAdapter: it looks up the tapped tray's user, reaches the
 * detail fragment through the adapter's ListenerHolder, and asks the fragment's feed service for
 * that user's full detail feed. The request carries a cookie string built from the stored user id
 * and session id, and the fragment's progress bar is shown while it runs. Without a network it
 * shows the fragment's network error instead.
 */
package app.status.ui;

import android.view.View;

import com.dorraro.downloader.video.image.saver.model.TrayModel;
import com.dorraro.downloader.video.image.saver.utils.SharePrefs;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.status.fragment.ListenerHolder;
import app.status.fragment.UserDetailFragment;

import java.util.Objects;

public final class FullDetailClickListener implements View.OnClickListener {
    public final UserListAdapter host;
    /**
     * Used at click time as an index into the adapter's current trays list.
     */
    public final int position;

    public FullDetailClickListener(UserListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserListAdapter userListAdapter = this.host;
        int position = this.position;
        ListenerHolder listenerHolder = userListAdapter.callback;
        TrayModel trayModel = userListAdapter.trays.get(position);
        UserDetailFragment userDetailFragment = listenerHolder.listener.fragment;
        String userId = String.valueOf(trayModel.getUser().getPk());
        Objects.requireNonNull(userDetailFragment);
        try {
            if (new Utils(userDetailFragment.context).isNetworkAvailable()) {
                // With no feed service, the click does nothing.
                if (userDetailFragment.feedService != null) {
                    userDetailFragment.progressBar.setVisibility(View.VISIBLE);
                    userDetailFragment.feedService.getFullDetailFeed(userDetailFragment.requestTag, userId, "ds_user_id=" + SharePrefs.getInstance(userDetailFragment.context).getString(SharePrefs.USERID) + "; sessionid=" + SharePrefs.getInstance(userDetailFragment.context).getString(SharePrefs.SESSIONID));
                    return;
                }
                return;
            }
            userDetailFragment.showNetworkError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
