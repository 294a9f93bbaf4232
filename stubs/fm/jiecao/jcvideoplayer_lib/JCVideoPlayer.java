// Small working replacement for JCVideoPlayer (fm.jiecao:jiecaovideoplayer). The served AARs are
// built on the pre-AndroidX support library (android.support.v7.app.AppCompatActivity), which
// cannot sit beside AndroidX's appcompat in this build: a player view that plays one URL in a
// VideoView, with the statics the app calls.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    static JCVideoPlayer playing;
    public final VideoView videoView;
    public String url;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the URL is kept: screen and objects are ignored, whereas JCVideoPlayer uses them for
     * its screen mode and title.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        return true;
    }

    public void startVideo() {
        releaseAllVideos();
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        playing = this;
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.videoView.stopPlayback();
            playing = null;
        }
    }

    /** Back leaves the screen: this player has no full-screen mode to leave first. */
    public static boolean backPress() {
        return false;
    }
}
