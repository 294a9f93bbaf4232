/*
 * Starts LoginActivity from the stored StoriesFragment with request code 100, so the result comes
 * back to that fragment's onActivityResult with that code.
 */
package app.status.fragment;

import android.content.Intent;
import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.LoginActivity;

import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {
    public final StoriesFragment fragment;

    @Override
    public final void onClick(View view) {
        StoriesFragment storiesFragment = this.fragment;
        // A listener built with a null fragment throws NullPointerException here, on the click.
        Objects.requireNonNull(storiesFragment);
        storiesFragment.startActivityForResult(new Intent(storiesFragment.context, LoginActivity.class), 100);
    }

    public LoginClickListener(StoriesFragment storiesFragment) {
        this.fragment = storiesFragment;
    }
}
