/*
 * Drives the Instagram stories screen from the signed-in flag in SharePrefs. showState reads that
 * flag, switches the sign-in and story layouts, and when signed in fetches the reels tray;
 * showTray then gives the user list an adapter whose listener points at the child
 * UserDetailFragment. downloadPost takes a post code from the input field, fetches the post JSON
 * and hands it to ResponseCallback, which downloads the media into
 * WhatsAppInstaStatuses/Insta_Saver. Network calls run on the io scheduler and deliver on the main
 * thread, so the callbacks may touch views. The progress dialog is shown before each request and
 * hidden on success and on every failure path.
 */
package app.status.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.dorraro.downloader.video.image.saver.model.ResponseModel;
import com.dorraro.downloader.video.image.saver.model.StoryModel;
import com.dorraro.downloader.video.image.saver.utils.RestClient;
import com.dorraro.downloader.video.image.saver.utils.SharePrefs;
import com.dorraro.downloader.video.image.saver.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;

import app.status.ui.UserListAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The Instagram stories screen. Signed out it offers the sign-in; signed in it lists the followed
 * users who have stories, and a user's stories below. A post link can be downloaded too.
 */
public class StoriesFragment extends Fragment {
    /**
     * Sent as the user-agent argument with every Instagram request made here and in
     * UserDetailFragment.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36";
    /**
     * Static, so it always holds the input field of the view created most recently, even when
     * several instances exist.
     */
    public static EditText inputField;
    public Context context;
    public SwitchCompat loginSwitch;
    public View storyListLayout, userListLayout, loginLayout, loginHintLayout, openButton;
    public TextView headerText;
    public RecyclerView userList;
    public UserDetailFragment userDetailFragment;
    public Dialog progressDialog;
    /**
     * Set when the progress dialog is shown and cleared in hideProgress.
     */
    public boolean isDialogShowing;
    /**
     * Stays empty until a post download completes; it then holds the absolute path of the saved
     * file.
     */
    public String filePath = "";

    /** Hands a tapped user of the tray to the user's stories. */
    public static class StoriesListener {
        /**
         * The fragment that a tapped tray user is passed to; showTray builds this with
         * userDetailFragment.
         */
        public final UserDetailFragment fragment;

        public StoriesListener(UserDetailFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Reads a post's JSON and downloads its video or image. */
    public class ResponseCallback implements Consumer<JsonObject> {
        @Override
        public void accept(JsonObject json) {
            // The type token turns the raw JsonObject into a ResponseModel through Gson.
            ResponseModel model = new Gson().fromJson(json, new ResponseModelTypeToken(this).getType());
            ResponseModel.ShortcodeMedia media = model.getGraphql().getShortcode_media();
            String url = media.isIs_video() ? media.getVideo_url() : media.getDisplay_url();
            // Videos get ".mp4" and everything else ".png"; for example a video post with id 123
            // is saved as post_123.mp4.
            String name = "post_" + media.getId() + (media.isIs_video() ? ".mp4" : ".png");
            String dir = new File(Environment.getExternalStorageDirectory(), "WhatsAppInstaStatuses/Insta_Saver").getAbsolutePath();
            PRDownloader.download(url, dir, name).build().start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    // Set only on success, so after a failed download filePath still names the
                    // last good download.
                    filePath = new File(dir, name).getAbsolutePath();
                    hideProgress();
                    // The open button appears only once a file exists to open.
                    openButton.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Error error) {
                    hideProgress();
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.stories_fragment, container, false);
        headerText = v.findViewById(R.id.header_text);
        loginSwitch = v.findViewById(R.id.login_switch);
        loginLayout = v.findViewById(R.id.login_layout);
        loginHintLayout = v.findViewById(R.id.login_hint);
        userListLayout = v.findViewById(R.id.user_list_layout);
        storyListLayout = v.findViewById(R.id.story_list_layout);
        openButton = v.findViewById(R.id.open_media);
        inputField = v.findViewById(R.id.post_link);
        userList = v.findViewById(R.id.user_list);
        // The followed users run in one horizontal row.
        userList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        v.findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this));
        v.findViewById(R.id.download_post).setOnClickListener(view -> downloadPost());
        openButton.setOnClickListener(new OpenMediaClickListener(this));
        // A click flips the switch before this runs, so each branch puts it back to the real
        // sign-in state; it changes only after a confirmed log-out or a finished sign-in.
        loginSwitch.setOnClickListener(view -> {
            if (SharePrefs.getInstance(context).getBoolean(SharePrefs.ISINSTALOGIN)) {
                loginSwitch.setChecked(true);
                new AlertDialog.Builder(context).setMessage("Do you want to log out?")
                        .setPositiveButton("Yes", new LogoutDialogListener(this))
                        .setNegativeButton("No", DismissClickListener.instance).show();
            } else {
                loginSwitch.setChecked(false);
                new LoginClickListener(this).onClick(view);
            }
        });
        // A new child fragment is made on every view creation and replaces whatever sits in the
        // story container, so showTray always wires the tray to the one on screen.
        userDetailFragment = new UserDetailFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.story_list_layout, userDetailFragment).commit();
        // Must run after every view above has been found, since showState touches all of them.
        showState();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 re-reads the sign-in state; other results
        // and cancellations leave the screen as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            showState();
        }
    }

    /** Shows the sign-in while signed out, and the story tray once signed in. */
    public void showState() {
        // Every layout switch and the header text follow this one flag, so the sign-in views and
        // the story views are never shown together.
        boolean loggedIn = SharePrefs.getInstance(context).getBoolean(SharePrefs.ISINSTALOGIN);
        loginSwitch.setChecked(loggedIn);
        loginLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        loginHintLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        userListLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        storyListLayout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        headerText.setText(loggedIn ? getString(R.string.insta_main) : getString(R.string.view_stories));
        if (loggedIn) {
            // Errors are only printed, so a failed tray request leaves the user row empty with no
            // message.
            RestClient.getInstance(getActivity()).getService()
                    .getStory(Utils.instagramHost(context) + "api/v1/feed/reels_tray/", cookie(context), USER_AGENT)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showTray, Throwable::printStackTrace);
        }
    }

    public void showTray(StoryModel story) {
        // The holder-wrapped listener is how a tap in the user row reaches userDetailFragment.
        userList.setAdapter(new UserListAdapter(context, story.getTray(), new ListenerHolder(new StoriesListener(userDetailFragment))));
    }

    /** The session cookie of the signed-in user. */
    public static String cookie(Context context) {
        SharePrefs prefs = SharePrefs.getInstance(context);
        // For user id 42 and session abc this returns "ds_user_id=42; sessionid=abc".
        return "ds_user_id=" + prefs.getString(SharePrefs.USERID) + "; sessionid=" + prefs.getString(SharePrefs.SESSIONID);
    }

    /** Downloads the post whose link is in the input field: "…/p/CODE/…". */
    public void downloadPost() {
        String link = inputField.getText().toString();
        int at = link.indexOf("/p/");
        if (at < 0) {
            Toast.makeText(context, "Enter a valid post link", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = link.substring(at + 3).split("[/?]")[0];
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.view_loading);
        // The key listener gets both this fragment and the dialog, so back presses while loading
        // go through it.
        progressDialog.setOnKeyListener(new DialogBackKeyListener(this, progressDialog));
        progressDialog.show();
        isDialogShowing = true;
        // The post JSON is asked for at the host plus "p/CODE/?__a=1", with the same cookie and
        // user agent as the tray request.
        RestClient.getInstance(getActivity()).getService()
                .getPostJson(Utils.instagramHost(context) + "p/" + code + "/?__a=1", cookie(context), USER_AGENT)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback(), error -> {
                    hideProgress();
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                });
    }

    public void hideProgress() {
        // Called on success and on both failure paths; the null and isShowing checks make calling
        // it before any dialog exists, or twice, harmless.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        isDialogShowing = false;
    }
}
