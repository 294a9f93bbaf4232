package app.status.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * A page of the Instagram downloader's pager. Its content comes with the Instagram issue.
 */
public class InstaMainFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.insta_main_page, container, false);
    }
}
