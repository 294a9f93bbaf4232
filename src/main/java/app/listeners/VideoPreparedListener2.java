package app.listeners;

import android.media.MediaPlayer;

import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;

public final class VideoPreparedListener2 implements MediaPlayer.OnPreparedListener {
    public final ViewImageActivity viewImageActivity;

    public VideoPreparedListener2(ViewImageActivity viewImageActivity) {
        this.viewImageActivity = viewImageActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.viewImageActivity.setVideoProgress();
    }
}
