/*
 * Shows a single media preview. The path passed as the "url" argument is loaded with Glide into
 * the image view, a play icon marks anything that is not a .jpg, and tapping the image is handled
 * by VideoItemClickListener.
 */
package app.status.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorraro.downloader.video.image.saver.activity.ViewImageActivity;

import app.ui.callbacks.ItemClickListener;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class ImageViewFragment extends Fragment {

    /**
     * Starts empty, so the preview is skipped when no arguments are supplied.
     */
    public String url = "";
    public ItemClickListener viewImageHost;

    public ImageViewFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taken from the static ViewImageActivity.viewImageActivity each time the view is created.
        viewImageHost = ViewImageActivity.viewImageActivity;

        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        ImageView imageView = view.findViewById(R.id.iv_image);
        ImageView ivPlay = view.findViewById(R.id.iv_play);

        Bundle bundle = this.getArguments();

        if (bundle != null) {

            try {
                // Any exception while reading the argument is printed, and url keeps its previous
                // value.
                url = bundle.getString("url");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (!url.equals("")) {
            // loading the image video preview view using Glide
            if (url.contains(".jpg"))
                ivPlay.setVisibility(View.GONE);
            else
                ivPlay.setVisibility(View.VISIBLE);


            // Glide loads straight from the path string; RESOURCE keeps only the decoded,
            // transformed result in the disk cache, not the source file.
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            imageView.setOnClickListener(new VideoItemClickListener(this));

        }
    }

}
