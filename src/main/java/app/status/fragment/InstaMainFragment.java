/*
 * Inflates the Instagram main page and puts a StoriesFragment into its stories container.
 */
package app.status.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The Instagram downloader's first page: it holds the stories screen.
 */
public class InstaMainFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.insta_main_page, container, false);
        // After a recreation the child manager has already restored its StoriesFragment, so this
        // check keeps a second one from being added on top.
        if (getChildFragmentManager().findFragmentById(R.id.stories_container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.stories_container, new StoriesFragment()).commit();
        }
        return v;
    }
}
