/*
 * Handles the JSON reply of an async HTTP request made for a Video_View activity by passing the
 * parsed video URL to that activity's videoView. onStart, onFinish and onFailure only call the
 * library's default behaviour, so a failed request changes nothing on screen.
 */
package app.album.list;

import android.net.Uri;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.dorraro.downloader.video.image.saver.wclearcatch.Video_View;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the video URL from graphql.shortcode_media.video_url and sets it on the videoView. A
 * missing key is logged and closes the loading dialog.
 */
public class VideoJsonResponseHandler extends JsonHttpResponseHandler {
    public final Video_View activity;

    public VideoJsonResponseHandler(Video_View activity) {
        this.activity = activity;
    }

    @Override // com.loopj.android.http.JsonHttpResponseHandler
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        super.onFailure(i, headerArr, str, th);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override // com.loopj.android.http.JsonHttpResponseHandler
    public void onSuccess(int i, Header[] headerArr, JSONObject jSONObject) {
        super.onSuccess(i, headerArr, jSONObject);
        try {
            // getJSONObject and getString throw JSONException when their key is absent, so the URI
            // is set only when graphql, shortcode_media and video_url all exist. On success this
            // method leaves progressDialog open.
            this.activity.videoView.setVideoURI(Uri.parse(jSONObject.getJSONObject("graphql").getJSONObject("shortcode_media").getString("video_url")));
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressDialog.dismiss();
        }
    }
}
