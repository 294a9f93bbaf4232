/*
 * Shows a swipeable pager of video statuses passed in by the launching intent, with actions to
 * save, share, repost and delete the status on the current page. onCreate reads the list, the
 * start position and the "from" extra, builds the pager through setupPager and picks one of two
 * bottom bars; clicks then act on the item at the pager's current index. A delete removes the file
 * and the list entry, then rebuilds the pager, and updateDownloadIcon compares the current file
 * against a copy in the StatusSaver folder. Leaving goes through finishWithResult, which reports
 * whether anything changed; for non-premium users an ad may be shown first, and its close or
 * completion callbacks do the finishing.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adsdk.core.ads.AdEventListener;
import adsdk.core.ads.AdLifecycleListener;
import adsdk.core.ads.AdPlacement;
import adsdk.core.ads.BannerAd;
import adsdk.core.ads.BannerAdSize;
import adsdk.core.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;
import com.dorraro.downloader.video.image.saver.ad_text.utils.Utils_SharedPreference;
import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.fragments.VideoFragment;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.models.StatusObject;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.AppInitializer;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.utils.DialogUtils;

public final class VideoPreviewActivity extends AppCompatActivity implements View.OnClickListener, AdEventListener, AdLifecycleListener {
    /**
     * Source label from the "from" extra; only "live" selects the live bottom bar.
     */
    private String from;
    /**
     * Working list shown by the pager; deletes shrink it, and its indexes match the pager's page
     * indexes after every setupPager.
     */
    private ArrayList statusList = new ArrayList();
    private InterstitialAd interstitialAd;
    /**
     * Snapshot of the list as received, kept only so finishWithResult can compare sizes.
     */
    private ArrayList originalList = new ArrayList();
    private Integer position;
    /**
     * Set from outside through setChanged; forces a "yes" result even when no item was removed.
     */
    private boolean changed;
    private BannerAd bannerAd;
    private AlertDialog deleteDialog;
    /**
     * Lazily created map from view id to the view found for it, filled by getView.
     */
    private HashMap viewCache;

    // Shows whether the current status has already been saved.
    public static final void updateDownloadIcon(VideoPreviewActivity activity) {
        try {
            // Only the file name of the current status is compared, so any file with the same name
            // in the StatusSaver folder counts as saved. Example: "/x/y/abc.mp4" is checked as
            // "<external storage>/StatusSaver/abc.mp4".
            ViewPager viewPager = (ViewPager) activity.getView(R.id.view_pager_video);
            int itemPosition = viewPager.getCurrentItem();
            String path = ((StatusObject) activity.statusList.get(itemPosition)).getPath();
            File file = new File(path);
            File storageDirectory = Environment.getExternalStorageDirectory();
            String savedPath = storageDirectory.getAbsolutePath() + "/StatusSaver" + File.separatorChar
                    + file.getName();
            if (new File(savedPath).exists()) {
                ((ImageView) activity.getView(R.id.save_video_status)).setImageResource(R.drawable.ic_download_complete);
                TextView textView = (TextView) activity.getView(R.id.tv_download_vid);
                textView.setText(activity.getResources().getString(R.string.title_downloaded));
            } else {
                ((ImageView) activity.getView(R.id.save_video_status)).setImageResource(R.drawable.ic_download_white);
                TextView textView = (TextView) activity.getView(R.id.tv_download_vid);
                textView.setText(activity.getResources().getString(R.string.title_download));
            }
        } catch (Throwable e) {
            // The icon is left unchanged on failure.
        }
    }

    /**
     * Static so other classes can trigger a delete on a given activity; it always acts on the page
     * currently shown.
     */
    public static final void deleteCurrentStatus(VideoPreviewActivity activity) {
        ViewPager viewPager = (ViewPager) activity.getView(R.id.view_pager_video);
        int itemPosition = viewPager.getCurrentItem();
        // When the last item is deleted, show the one before it.
        int newPosition = itemPosition == activity.statusList.size() - 1 ? activity.statusList.size() - 2 : itemPosition;
        String path = ((StatusObject) activity.statusList.get(itemPosition)).getPath();
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        activity.statusList.remove(itemPosition);
        ViewPager pager = (ViewPager) activity.getView(R.id.view_pager_video);
        // Detaching the old adapter first drops its pages before setupPager builds a new adapter
        // from the shortened list.
        pager.setAdapter(null);
        activity.setupPager(activity.statusList, newPosition);
        // With nothing left to show, the activity leaves through the same path as the back button,
        // so ads and the result are handled there.
        if (activity.statusList.isEmpty()) {
            activity.onBackPressed();
        }
    }

    /**
     * Static accessors letting other classes read or set this activity's private state.
     */
    public static final InterstitialAd getInterstitialAd(VideoPreviewActivity activity) {
        return activity.interstitialAd;
    }

    public static final String getFrom(VideoPreviewActivity activity) {
        return activity.from;
    }

    public static final void setChanged(VideoPreviewActivity activity, boolean changed) {
        activity.changed = changed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // Created only for its constructor's effects; the instance is not kept.
        new AppInitializer(this);
        if (!new Utils_SharedPreference().isPremium(this)) {
            this.interstitialAd = new InterstitialAd(this);
            this.bannerAd = new BannerAd(this);
            AdPlacement placement = AdPlacement.INTER_FB_MAIN;
            this.bannerAd = new BannerAd(this, this, placement);
            BannerAdSize bannerAdSize = null;
            BannerAd banner = this.bannerAd;
            if (banner != null) {
                banner.loadBanner((LinearLayout) this.getView(R.id.banner_container), bannerAdSize);
            }
            BannerAd bannerWithListener = this.bannerAd;
            if (bannerWithListener != null) {
                bannerWithListener.setBannerListener(new BannerAdListener(this, bannerAdSize));
            }
        }

        // The dialog is built once here and reused for both delete buttons; its positive button is
        // wired to a DialogOkListener holding this activity.
        AlertDialog.Builder builder = DialogUtils.createDeleteDialogBuilder(this);
        builder.setPositiveButton("Delete", new DialogOkListener(2, this));
        this.deleteDialog = builder.create();

        // Without extras nothing below runs, so the pager, click listeners and bar choice are
        // never set up.
        if (extras != null) {
            this.from = getIntent().getStringExtra("from");
            // A missing position falls back to the first item.
            this.position = getIntent().getIntExtra("position", 0);
            ArrayList list = extras.getParcelableArrayList("status_list");
            this.statusList = list;
            // Copied element by element so later removals from statusList leave this snapshot's
            // size intact.
            this.originalList.addAll(list);
            this.setupPager(this.statusList, this.position);
            LinearLayout bottomBar;
            // Only the exact value "live" shows the live bar. Any other value, including null,
            // shows the saved bar.
            if ("live".equals(this.from)) {
                bottomBar = (LinearLayout) this.getView(R.id.bottom_bar_live_video);
                bottomBar.setVisibility(View.VISIBLE);
                bottomBar = (LinearLayout) this.getView(R.id.bottom_bar_saved_video);
                bottomBar.setVisibility(View.GONE);
            } else {
                bottomBar = (LinearLayout) this.getView(R.id.bottom_bar_live_video);
                bottomBar.setVisibility(View.GONE);
                bottomBar = (LinearLayout) this.getView(R.id.bottom_bar_saved_video);
                bottomBar.setVisibility(View.VISIBLE);
            }
            ((AppCompatImageView) this.getView(R.id.iv_back_video_preview)).setOnClickListener(this);
            ((LinearLayout) this.getView(R.id.layout_action_delete_video)).setOnClickListener(this);
            ((LinearLayout) this.getView(R.id.layout_action_share_video)).setOnClickListener(this);
            ((LinearLayout) this.getView(R.id.layout_action_save_video)).setOnClickListener(this);
            ((LinearLayout) this.getView(R.id.layout_action_delete_video_saved)).setOnClickListener(this);
            ((LinearLayout) this.getView(R.id.layout_action_share_video_saved)).setOnClickListener(this);
            ((LinearLayout) this.getView(R.id.layout_action_repost_video)).setOnClickListener(this);
            ((LinearLayout) this.getView(R.id.layout_action_repost_video_saved)).setOnClickListener(this);
            ((TextView) this.getView(R.id.tv_download_vid)).setOnClickListener(this);
            ViewPager viewPager = (ViewPager) this.getView(R.id.view_pager_video);
            int itemPosition = viewPager.getCurrentItem();
            // Same saved-copy check as updateDownloadIcon, done once for the starting page; the
            // chosen DelayedRunnable code is 3 when the copy exists and 4 otherwise.
            String path = ((StatusObject) this.statusList.get(itemPosition)).getPath();
            File file = new File(path);
            File storageDirectory = Environment.getExternalStorageDirectory();
            String absolutePath = storageDirectory.getAbsolutePath();
            String savedPath = absolutePath + "/StatusSaver" + File.separatorChar + file.getName();
            File savedFile = new File(savedPath);
            if (savedFile.exists()) {
                this.runOnUiThread(new DelayedRunnable(3, this));
            } else {
                this.runOnUiThread(new DelayedRunnable(4, this));
            }
        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailed() {
    }

    /**
     * Closing or completing an ad finishes the activity, since onBackPressed skipped finishing
     * when it showed one.
     */
    @Override
    public void onAdClosed() {
        this.finishWithResult();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdCompleted() {
        this.finishWithResult();
    }

    @Override
    public void onAdRequested() {
        // Replaces the held interstitial with one tied to this activity as listener, so its
        // callbacks reach the methods above.
        this.interstitialAd = new InterstitialAd(this, this, AdPlacement.INTER_AM);
    }

    @Override
    public void onAdImpression() {
    }

    // When an ad is shown, finishing is left to the ad callbacks.
    @Override
    public void onBackPressed() {
        // Premium users, or a missing banner, finish at once; otherwise the banner's interstitial
        // is tried first, then the held interstitial, and only when neither shows does the
        // activity finish here.
        if (!new Utils_SharedPreference().isPremium(this)) {
            BannerAd banner = this.bannerAd;
            if (banner != null) {
                if (!banner.showInterstitial()) {
                    InterstitialAd interstitial = this.interstitialAd;
                    if (interstitial != null) {
                        if (!interstitial.show()) {
                            this.finishWithResult();
                        }
                    } else {
                        this.finishWithResult();
                    }
                }
            } else {
                this.finishWithResult();
            }
        } else {
            this.finishWithResult();
        }
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored; the two delete buttons share one dialog and each pair of repost
        // or share buttons share one handler, one pair per bottom bar.
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_back_video_preview:
                    this.onBackPressed();
                    break;

                case R.id.layout_action_delete_video:
                    if (this.deleteDialog != null) {
                        this.deleteDialog.show();
                    }
                    break;

                case R.id.layout_action_delete_video_saved:
                    if (this.deleteDialog != null) {
                        this.deleteDialog.show();
                    }
                    break;

                case R.id.layout_action_repost_video:
                    this.shareWithWhatsapp();
                    break;
                case R.id.layout_action_repost_video_saved:
                    this.shareWithWhatsapp();
                    break;

                case R.id.layout_action_save_video:
                    ViewPager viewPager = (ViewPager) getView(R.id.view_pager_video);
                    int currentItem = viewPager.getCurrentItem();
                    // The path is read at click time, so the save acts on whichever page is
                    // showing now.
                    String path = ((StatusObject) this.statusList.get(currentItem)).getPath();

                    DialogUtils.saveStatus(this, path,
                            new SaveCallback(1, this));
                    break;

                case R.id.layout_action_share_video:
                    this.shareStatus();
                    break;
                case R.id.layout_action_share_video_saved:
                    this.shareStatus();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the cached view for an id, calling findViewById once per id. A null result is stored
     * too, but since get then returns null the lookup is simply repeated next time.
     */
    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private final void finishWithResult() {
        // The launching intent itself carries the result back, with "data_changed" added to it.
        Intent intent = this.getIntent();
        // Example: opened with 5 items and one deleted gives sizes 4 and 5, so the result is "yes"
        // with RESULT_OK; with no delete and changed still false it is "no" with RESULT_CANCELED.
        if (this.originalList.size() == this.statusList.size() && !this.changed) {
            intent.putExtra("data_changed", "no");
            this.setResult(RESULT_CANCELED, intent);
        } else {
            intent.putExtra("data_changed", "yes");
            this.setResult(RESULT_OK, intent);
        }

        this.finish();
    }

    private final void shareWithWhatsapp() {
        ViewPager viewPager = (ViewPager) this.getView(R.id.view_pager_video);

        int itemPosition = viewPager.getCurrentItem();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "some files");
        shareIntent.setType("video/*");
        String path = ((StatusObject) this.statusList.get(itemPosition)).getPath();
        File imageFileToShare = new File(path);
        // FileProvider.getUriForFile throws if the file is outside the paths configured for this
        // authority, so the authority string must match the provider declared for the app.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                "statussaver.downloadstatus.savestatus.WAstatusdownloader.provider", imageFileToShare));
        // Fixing the package limits the chooser to that one app, which is the only difference from
        // shareStatus.
        shareIntent.setPackage("com.whatsapp");
        this.startActivity(Intent.createChooser(shareIntent, "Share image File"));
    }

    private final void setupPager(ArrayList list, Integer position) {
        // A fresh adapter is built on every call, so calling this again after a delete fully
        // replaces the previous pages.
        Instagram_Main_Activity.InstagramPagerAdapter adapter = new Instagram_Main_Activity.InstagramPagerAdapter(this.getSupportFragmentManager(), 0);
        for (StatusObject status : (ArrayList<StatusObject>) list) {
            String path = status.getPath();

            // Each page is its own VideoFragment that receives only the file path under
            // "file_path".
            Fragment fragment = new VideoFragment();

            Bundle arguments = new Bundle();
            arguments.putString("file_path", path);
            fragment.setArguments(arguments);

            adapter.fragments.add(fragment);
            adapter.titles.add(status.getPath());
        }

        ViewPager viewPager = (ViewPager) this.getView(R.id.view_pager_video);
        viewPager.setAdapter(adapter);
        viewPager = (ViewPager) this.getView(R.id.view_pager_video);
        // The pager's current item is clamped to the adapter's range, so an out-of-range position
        // does not select a missing page.
        viewPager.setCurrentItem(position);
        TextView titleText = (AppCompatTextView) this.getView(R.id.title_text);
        titleText.setText(this.getResources().getString(R.string.title_videos));
        // A pager set up again after a delete keeps one page listener, not one per setup.
        ((ViewPager) this.getView(R.id.view_pager_video)).clearOnPageChangeListeners();
        ((ViewPager) this.getView(R.id.view_pager_video)).addOnPageChangeListener(new VideoPageChangeListener(this));
        viewPager = (ViewPager) this.getView(R.id.view_pager_video);
        // The pager then skips the state saving its parent would trigger, so a recreated activity
        // rebuilds pages from the intent extras rather than restoring old page state.
        viewPager.setSaveFromParentEnabled(false);
    }

    private final void shareStatus() {
        ViewPager viewPager = (ViewPager) this.getView(R.id.view_pager_video);

        int itemPosition = viewPager.getCurrentItem();
        // Same as shareWithWhatsapp but without a target package, so the chooser lists every app
        // that accepts a video.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "some files");
        shareIntent.setType("video/*");
        String path = ((StatusObject) this.statusList.get(itemPosition)).getPath();
        File imageFileToShare = new File(path);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                "statussaver.downloadstatus.savestatus.WAstatusdownloader.provider", imageFileToShare));
        this.startActivity(Intent.createChooser(shareIntent, "Share image File"));
    }
}
