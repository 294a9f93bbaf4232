/*
 * A dialog button handler that logs out. It resets the stored login flag, cookies, CSRF token,
 * session id and user id in SharePrefs, then sets StoriesFragment's switch and layouts to match
 * the stored flag, and finally cancels the dialog.
 */
package app.status.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.dorraro.downloader.video.image.saver.utils.SharePrefs;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final StoriesFragment fragment;

    public LogoutDialogListener(StoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Clear the stored login session.
        SharePrefs.getInstance(this.fragment.context).putBoolean(SharePrefs.ISINSTALOGIN, Boolean.FALSE);
        SharePrefs.getInstance(this.fragment.context).putString(SharePrefs.COOKIES, "");
        SharePrefs.getInstance(this.fragment.context).putString(SharePrefs.CSRF, "");
        SharePrefs.getInstance(this.fragment.context).putString(SharePrefs.SESSIONID, "");
        SharePrefs.getInstance(this.fragment.context).putString(SharePrefs.USERID, "");
        // The flag was written false just above, so in this flow the switch is unchecked and the
        // login views replace the story and user lists.
        if (SharePrefs.getInstance(this.fragment.context).getBoolean(SharePrefs.ISINSTALOGIN)) {
            this.fragment.loginSwitch.setChecked(true);
        } else {
            this.fragment.loginSwitch.setChecked(false);
            // Both lists are hidden and the login views are shown.
            this.fragment.storyListLayout.setVisibility(View.GONE);
            this.fragment.userListLayout.setVisibility(View.GONE);
            StoriesFragment storiesFragment = this.fragment;
            // The header goes back to the view_stories text.
            storiesFragment.headerText.setText(storiesFragment.context.getResources().getText(R.string.view_stories));
            this.fragment.loginLayout.setVisibility(View.VISIBLE);
            this.fragment.loginHintLayout.setVisibility(View.VISIBLE);
        }
        // Cancel runs after either branch, so the dialog closes whatever the stored flag says.
        dialogInterface.cancel();
    }
}
