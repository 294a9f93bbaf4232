/*
 * Lets a back control leave the contact screen after saving a counter. The field is
 * post-incremented, so a count of 4 saves 4 and leaves the field at 5.
 */
package app.listeners;

import android.view.View;

import com.dorraro.downloader.video.image.saver.activity.ContactUsActivity;

public final class ContactUsBackListener implements View.OnClickListener {
    public final ContactUsActivity activity;

    public ContactUsBackListener(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.editor.putInt("INTERVAL", this.activity.Intervalcount++);
        // apply writes asynchronously, so leaving straight after does not wait for the disk.
        this.activity.editor.apply();
        this.activity.onBackPressed();
    }
}
