/*
 * Empties both the phone-number field and the message field on the direct-chat screen, so the user
 * can start a new chat from blank inputs.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.DirectChat;

public final class ClearChatListener implements View.OnClickListener {
    public final DirectChat activity;
    public ClearChatListener(DirectChat activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.mPhoneNumber.setText("");
        activity.et_textsend.setText("");
    }
}
