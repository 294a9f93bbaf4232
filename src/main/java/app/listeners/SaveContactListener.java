/*
 * Click handler that forwards a tap to DirectChat's SaveContact method; it keeps only the activity
 * reference and adds no logic of its own.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.DirectChat;

public final class SaveContactListener implements View.OnClickListener {
    public final DirectChat directChat;

    public SaveContactListener(DirectChat directChat) {
        this.directChat = directChat;
    }

    @Override
    public final void onClick(View view) {
        this.directChat.SaveContact();
    }
}
