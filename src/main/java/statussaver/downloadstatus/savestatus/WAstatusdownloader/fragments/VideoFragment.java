/*
 * Pager page playing one video: the "file_path" argument becomes the video view's source, a
 * standard media controller is attached, and playback pauses whenever the fragment pauses.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** One video status of the preview pager ("file_path"), with play controls. */
public class VideoFragment extends Fragment {
    public VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = (VideoView) inflater.inflate(R.layout.fragment_video, container, false);
        // The path is parsed as a URI as it stands, and requireArguments throws if no arguments
        // were set.
        videoView.setVideoURI(Uri.parse(requireArguments().getString("file_path")));
        videoView.setMediaController(new MediaController(getActivity()));
        return videoView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback together with the fragment, so a backgrounded screen does not keep
        // playing.
        videoView.pause();
    }
}
