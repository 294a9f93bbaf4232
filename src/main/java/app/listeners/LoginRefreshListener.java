package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorraro.downloader.video.image.saver.activity.LoginActivity;

/**
 * Keeps the LoginActivity given at construction in a final field.
 */
public final class LoginRefreshListener implements SwipeRefreshLayout.h_2 {
    public final LoginActivity activity;

    public LoginRefreshListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
