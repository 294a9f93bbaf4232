/*
 * Builds the link page. On submit it fetches the page with OkHttp, takes the video address and the
 * title out of the HTML with two regular expressions, and downloads the file with PRDownloader.
 * Network callbacks arrive off the main thread, so every UI step is posted through handler.
 * lastUrl and lastTitle carry the parsed result from the response into download(). The dialog made
 * in showProgress is closed through DismissDialogListener on completion, failure or cancel.
 * onResume also posts ClipboardCheckRunnable.
 */
package app.status.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The Facebook downloader's link page: a pasted link, or a facebook.com link found on the
 * clipboard, is read for its video, which is downloaded into WhatsAppInstaStatuses/Facebook_Saver.
 */
public class DownloadFragment extends Fragment {
    /**
     * Matches an og:video meta content or a JSON hd_src or sd_src value. Group 1 is the address up
     * to the next double quote, and find() takes whichever of these comes first in the page.
     */
    private static final Pattern VIDEO = Pattern.compile("(?:og:video\" content=\"|\"(?:hd|sd)_src\":\")([^\"]+)");
    /**
     * Group 1 is the og:title content, which may be empty. Only the first match is used.
     */
    private static final Pattern TITLE = Pattern.compile("og:title\" content=\"([^\"]*)");
    /**
     * Static and replaced on each onCreateView, so it refers to the field of the most recently
     * inflated view.
     */
    public static EditText urlInput;
    public Context context;
    public ClipboardManager clipboardManager;
    public Dialog dialog;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Both start empty so download() never reads null, and each successful response overwrites
     * them.
     */
    public String lastUrl = "";
    public String lastTitle = "";
    /**
     * Bound to the main looper, so posted work runs on the UI thread, where views and toasts can
     * be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fb_download_fragment, container, false);
        urlInput = v.findViewById(R.id.url_input);
        v.findViewById(R.id.btn_submit).setOnClickListener(new SubmitUrlListener(this));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted rather than run directly, so the clipboard check runs after onResume has
        // returned.
        handler.post(new ClipboardCheckRunnable(this));
    }

    /** Reads the link's page for its video and title, then downloads the video. */
    public void startDownload() {
        String link = urlInput.getText().toString();
        int at = link.indexOf("facebook.com/");
        // If facebook.com/ starts at index 8, the text from index 21 on is appended to the
        // Utils.facebookHost prefix. Text without facebook.com/ is requested unchanged.
        String page = at < 0 ? link : Utils.facebookHost(context) + link.substring(at + "facebook.com/".length());
        // Shown before the request, so the cancel button is available while the page loads.
        showProgress();
        // A new client is made for each request. enqueue runs the call on OkHttp's threads, so
        // neither callback runs on the UI thread.
        new OkHttpClient().newCall(new Request.Builder().url(page).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error only reports failure, and nothing is retried.
                handler.post(() -> failed());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String html = response.body().string();
                Matcher video = VIDEO.matcher(html);
                // The matchers are built on the callback thread, but they are searched only inside
                // the posted block on the main thread.
                Matcher title = TITLE.matcher(html);
                handler.post(() -> {
                    // A page without a video address fails even when it has a title.
                    if (!video.find()) {
                        failed();
                        return;
                    }
                    // Undoes JSON slash escaping and the HTML ampersand entity, so a\/b&amp;c
                    // becomes a/b&c.
                    lastUrl = video.group(1).replace("\\/", "/").replace("&amp;", "&");
                    // A missing title leaves an empty string, which download() turns into the
                    // facebook prefix.
                    lastTitle = title.find() ? title.group(1) : "";
                    download();
                });
            }
        });
    }

    private void download() {
        String dir = new File(Environment.getExternalStorageDirectory(), "WhatsAppInstaStatuses/Facebook_Saver").getAbsolutePath();
        // Each run of non-alphanumeric characters becomes one underscore. For example, the title
        // My clip! at time 1000 gives My_clip__1000.mp4, and the time suffix keeps repeated
        // downloads of one title apart.
        String name = (lastTitle.isEmpty() ? "facebook" : lastTitle.replaceAll("[^A-Za-z0-9]+", "_")) + "_" + System.currentTimeMillis() + ".mp4";
        PRDownloader.download(lastUrl, dir, name).build()
                .setOnProgressListener(new DownloadProgressListener(this))
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Closes the dialog through the same listener as the cancel button, then
                        // clears the link field for the next link.
                        new DismissDialogListener(DownloadFragment.this).onClick(null);
                        urlInput.setText("");
                        Toast.makeText(context, "Download Complete", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Error error) {
                        // Download errors take the same path as page errors: the dialog is closed
                        // and a failure toast is shown.
                        failed();
                    }
                });
    }

    private void showProgress() {
        // A new dialog is made for each download. The fields below are replaced, so only the
        // latest dialog's views are reachable afterwards.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_fb_progress);
        // Back and outside taps don't close it. The cancel button, completion or failure do.
        dialog.setCancelable(false);
        progressBar = dialog.findViewById(R.id.progressBar);
        progressText = dialog.findViewById(R.id.progress_text);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogListener(this));
        dialog.show();
    }

    private void failed() {
        new DismissDialogListener(this).onClick(null);
        Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
    }
}
