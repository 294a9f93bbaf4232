// Small working replacement for JCVideoPlayerStandard (see JCVideoPlayer): the player with its
// thumbnail image.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Only a thumbnail here; the library class adds title and controls.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    public final ImageView thumbImageView;

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void startVideo() {
        super.startVideo();
        thumbImageView.setVisibility(GONE);
    }
}
