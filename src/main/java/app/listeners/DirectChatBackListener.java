/*
 * Click handler that forwards a tap to DirectChat's onBackPressed, so the tapped view runs
 * whatever back handling that activity defines.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.DirectChat;

public final class DirectChatBackListener implements View.OnClickListener {
    public final DirectChat directChat;

    public DirectChatBackListener(DirectChat directChat) {
        this.directChat = directChat;
    }

    @Override
    public final void onClick(View view) {
        this.directChat.onBackPressed();
    }
}
