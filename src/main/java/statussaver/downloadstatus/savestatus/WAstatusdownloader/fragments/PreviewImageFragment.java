/*
 * Pager page showing one photo: the path comes from the "file_path" argument and Glide loads it
 * into the inflated image view, tied to this fragment's lifecycle.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** One photo status of the preview pager ("file_path"). */
public class PreviewImageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = (ImageView) inflater.inflate(R.layout.fragment_preview_image, container, false);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Glide.with(this).load(requireArguments().getString("file_path")).into(image);
        return image;
    }
}
