/*
 * Pull-to-refresh handler for the login screen's web view.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorraro.downloader.video.image.saver.activity.LoginActivity;

/**
 * Pulling the sign-in page down loads it again.
 */
public final class LoginRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LoginActivity activity;

    public LoginRefreshListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onRefresh() {
        activity.webView.reload();
        // reload only starts the load, so the spinner is hidden at once rather than when the page
        // finishes.
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
