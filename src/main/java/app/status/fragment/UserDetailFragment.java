/*
 * Shows one user's stories in a three-column grid. Its FeedService fetches a user's full detail
 * info on the io scheduler and delivers it on the main thread to showStories, which hides the
 * progress bar and sets a StoryAdapter over the reel items. FeedService reads progressBar and
 * context from the fragment, so it can only be used after onAttach and onCreateView have run;
 * feedService itself stays null until onCreateView.
 */
package app.status.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.downloader.video.image.saver.model.FullDetailModel;
import com.dorraro.downloader.video.image.saver.utils.RestClient;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import app.status.ui.StoryAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/** One user's stories, each to download, share, delete or open. */
public class UserDetailFragment extends Fragment {
    public Context context;
    public ProgressBar progressBar;
    public RecyclerView storyList;
    public FeedService feedService;
    public String requestTag = "full_detail";

    /** Asks for one user's stories and shows them. */
    public class FeedService {
        /**
         * For user id 99 the request goes to the host plus "api/v1/users/99/full_detail_info/",
         * sent with the given cookie and the shared user agent.
         */
        public void getFullDetailFeed(String tag, String userId, String cookie) {
            RestClient.getInstance(getActivity()).getService()
                    .getFullDetail(Utils.instagramHost(context) + "api/v1/users/" + userId + "/full_detail_info/", cookie, StoriesFragment.USER_AGENT)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UserDetailFragment.this::showStories, error -> {
                        // On failure the spinner is hidden too, so it never stays spinning after
                        // an error.
                        progressBar.setVisibility(View.GONE);
                        showNetworkError();
                    });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_detail_fragment, container, false);
        progressBar = v.findViewById(R.id.progressBar);
        storyList = v.findViewById(R.id.story_list);
        // Stories fill a grid three columns wide.
        storyList.setLayoutManager(new GridLayoutManager(context, 3));
        feedService = new FeedService();
        return v;
    }

    public void showStories(FullDetailModel detail) {
        // The progress bar is hidden here and in the error branch, so it stops on both outcomes.
        progressBar.setVisibility(View.GONE);
        storyList.setAdapter(new StoryAdapter(context, detail.getReel_feed().getItems()));
    }

    public void showNetworkError() {
        Toast.makeText(context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
