/*
 * Runs the app's main screen: a two-page pager with live statuses on page 0 (HomeFragment) and
 * saved copies on page 1 (DownloadsFragment), a media-type spinner, a drawer, and a multi-select
 * mode for saving, sharing or deleting files. onCreate calls init, which creates the fragments,
 * preferences and view references, then click, which wires the listeners and ends with
 * setupViewPager. onSelectAllClick enters selection mode. onCloseClick, onDeleteClick,
 * onDownloadClick, onBackPressed and onResume each leave it by restoring the same views and
 * resetting check, Utils.swipe and pager swiping. The static list in WhatsAppPicturesAdapter
 * (statuses) and the one in SavedPicturesAdapter (savedList) are shared with those adapters and
 * are read and changed directly here.
 */
package com.dorraro.downloader.video.image.saver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.Utils;
import com.dorraro.downloader.video.image.saver.views.NonSwipeableViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MainNetworkCheckListener;
import app.listeners.MainDismissListener;
import app.listeners.BusinessWhatsappRefreshListener;
import app.listeners.MainRatingListener;
import app.listeners.OpenWhatsAppListener;
import app.listeners.DrawerToggleListener;
import app.listeners.MainActivityHomeListener;
import app.listeners.GbWhatsappRefreshListener;
import app.listeners.BackKeyDismissListener;
import app.listeners.WhatsappRefreshListener;
import app.status.ui.StatusPagerAdapter;
import app.status.ui.WhatsAppPicturesAdapter;
import app.status.ui.SavedPicturesAdapter;
import app.status.fragment.DownloadsFragment;
import app.status.fragment.HomeFragment;
import app.ui.callbacks.ItemSelectListener;
import app.ui.callbacks.ContextUpdateListener;

import app.util.PathUtils;
import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * The spinner callback (onItemSelected with an AdapterView) filters both fragments by media type.
 * The ItemSelectListener callback (onItemSelected with an int) writes the selection count into the
 * header. The ContextUpdateListener method is implemented with an empty body.
 */
public class MainActivity extends BaseActivity implements ContextUpdateListener, AdapterView.OnItemSelectedListener, ItemSelectListener {

    /**
     * Set true in onPause and onStop, and false in onCreate, onResume and onDestroy. It is not
     * read anywhere in this class.
     */
    public boolean isActivityLeft;
    /**
     * Assigned in onCreate, so it refers to the most recently created instance of this activity.
     */
    public static MainActivity mainActivity;
    /**
     * Assigned in onCreate. isNetworkAvailable reads it, so it must be set before onResume first
     * runs.
     */
    public static Context context;
    public CardView card_viewsticker;
    public LinearLayout llselect, ll_download, rr_tab;
    public ImageView btn_wp;
    public TextView txtnew, delete_images, download_images, download_txt, status_txt;
    public Spinner spinner;

    /**
     * The "rate" file holds the "check" flag, "rateing" holds "rates" and "new" holds "check_new".
     * onResume reads all three to decide whether to hide the badge and whether to show the rating
     * dialog.
     */
    public SharedPreferences sharedPreferences, sharedPreferences_rate, sharedPreferences_new;
    public SharedPreferences.Editor editor_rate, editor, editor_new;
    public RelativeLayout rrad;
    /**
     * Screen height in pixels, read from the default display in init.
     */
    public int height;
    private NonSwipeableViewPager viewPager;
    private StatusPagerAdapter adapter;
    public DrawerLayout drawer;
    /**
     * Decides what the all-select control does next. When true, the next tap flips the selection
     * of every item. When false, the next tap clears it. Every exit from selection mode sets it
     * back to true, and so does showing the no-internet dialog.
     */
    public boolean check = true;
    /**
     * Holds the most recent ad from smallnativ so that onDestroy can release it.
     */
    public NativeAd nativeAd;

    /**
     * Static and shared. Its visibility is set to match whether the current page's folder has any
     * files.
     */
    public static ImageView selectall;

    public HomeFragment homeFragment;
    public DownloadsFragment downloadsFragment;

    /**
     * The order is significant: onItemSelected maps position 0 to "all", position 1 to ".jpg" and
     * position 2 to ".mp4".
     */
    public String[] category = {"All Media", "Images", "Videos"};

    /**
     * Sends ACTION_VIEW with the uri argument prefixed by the android-app scheme. If startActivity
     * throws, for example because no activity handles the intent, the exception is caught and a
     * toast reads "<app> not found". The app argument is used only for that toast text.
     */
    public static void OpenApp(Context context, String uri, String app) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("android-app://".concat(uri)));
            context.startActivity(sendIntent);
        } catch (Exception i) {
            i.printStackTrace();
            Toast.makeText(context, app + " not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Registers each asset view with the NativeAdView, then fills it from the ad. A missing
     * call-to-action is made INVISIBLE, which keeps its layout space, while a missing icon is made
     * GONE, which collapses it. setNativeAd is called last, after every asset view has been
     * registered and filled.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        TextView aHeadline = adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(aHeadline);
        TextView aBody = adView.findViewById(R.id.ad_body);
        adView.setBodyView(aBody);
        TextView cta = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(cta);
        ImageView appIconView = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(appIconView);
        aHeadline.setText(nativeAd.getHeadline());
        if (nativeAd.getCallToAction() == null) {
            cta.setVisibility(View.INVISIBLE);
        } else {
            cta.setVisibility(View.VISIBLE);
            cta.setText(nativeAd.getCallToAction());
        }
        aBody.setText(nativeAd.getBody());
        if (nativeAd.getIcon() == null) {
            appIconView.setVisibility(View.GONE);
        } else {
            appIconView.setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            appIconView.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * The order in which fragments are added fixes the page indices: 0 is homeFragment and 1 is
     * downloadsFragment. Every getCurrentItem branch in this class relies on that order.
     */
    private void setupViewPager() {
        adapter.fragments.add(homeFragment);
        adapter.fragments.add(downloadsFragment);
        viewPager.setAdapter(adapter);

        // The anonymous subclass forces black text only on the closed spinner view. Dropdown rows
        // use the default dropdown layout set just below.
        ArrayAdapter<String> langAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, category) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.BLACK);
                return v;
            }
        };
        langAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(langAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so their adapters survive
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);


        // Sets the starting visibility of selectall for page 0. If the statuses folder does not
        // exist at all, selectall keeps whatever visibility the layout gave it.
        if (viewPager.getCurrentItem() == 0) {
            String whatsappDirectoryPath = "";
            // Prefers the statuses folder under the public storage root, resolved through
            // PathUtils.externalPath. Otherwise it falls back to the copy under Android/Media.
            if (PathUtils.exists("/storage/emulated/0/WhatsApp/Media/.Statuses/")) {
                whatsappDirectoryPath = PathUtils.externalPath("/WhatsApp/Media/.Statuses/");
            } else {
                whatsappDirectoryPath = "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
            }

            File whatsAppStatusesDirectory = new File(whatsappDirectoryPath);
            if (whatsAppStatusesDirectory.exists()) {
                // listFiles returns null when the path is not a readable directory. That case
                // hides selectall, the same as an empty folder.
                File[] statuses = whatsAppStatusesDirectory.listFiles();
                if (statuses != null) {
                    if (whatsAppStatusesDirectory.exists()) {
                        if (statuses.length == 0) {
                            selectall.setVisibility(View.GONE);
                        } else {
                            selectall.setVisibility(View.VISIBLE);

                        }
                    } else {
                        selectall.setVisibility(View.GONE);
                    }
                } else {
                    selectall.setVisibility(View.GONE);
                }
            }
        }
        // Each time a page is selected, this highlights the active tab label and recomputes
        // selectall from that page's folder. Page 0 checks the statuses folder and page 1 checks
        // the save folder.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    download_txt.setTextColor(getResources().getColor(R.color.grey_2));
                    status_txt.setTextColor(getResources().getColor(R.color.black));
                    spinner.setVisibility(View.VISIBLE);
                    // Uses the same path choice as the initial check above, but tests existence
                    // with File.exists directly.
                    String whatsappDirectoryPath;
                    if (new File("/storage/emulated/0/WhatsApp/Media/.Statuses/").exists()) {
                        whatsappDirectoryPath = PathUtils.externalPath("/WhatsApp/Media/.Statuses/");
                    } else {
                        whatsappDirectoryPath = "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
                    }
                    File whatsAppStatusesDirectory = new File(whatsappDirectoryPath);
                    if (whatsAppStatusesDirectory.exists()) {
                        File[] statuses = whatsAppStatusesDirectory.listFiles();
                        if (statuses != null) {
                            if (statuses.length == 0) {
                                selectall.setVisibility(View.GONE);
                            } else {
                                selectall.setVisibility(View.VISIBLE);
                            }
                        } else {
                            selectall.setVisibility(View.GONE);
                        }
                    } else {
                        selectall.setVisibility(View.GONE);
                    }
                } else if (position == 1) {
                    download_txt.setTextColor(getResources().getColor(R.color.black));
                    status_txt.setTextColor(getResources().getColor(R.color.grey_2));
                    spinner.setVisibility(View.VISIBLE);
                    // This is the folder that onDownloadClick copies into, so selectall appears on
                    // page 1 once at least one status has been saved.
                    File savedStatusesDirectory = new File("/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/");
                    if (savedStatusesDirectory.exists()) {
                        File[] statuses = savedStatusesDirectory.listFiles();
                        if (statuses != null) {
                            if (statuses.length == 0) {
                                selectall.setVisibility(View.GONE);
                            } else {
                                selectall.setVisibility(View.VISIBLE);
                            }
                        } else {
                            selectall.setVisibility(View.GONE);
                        }
                    } else {
                        selectall.setVisibility(View.GONE);
                    }
                } else {
                    // Any position other than 0 or 1 shows both the spinner and selectall without
                    // checking a folder.
                    spinner.setVisibility(View.VISIBLE);
                    selectall.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Enters selection mode on the current page. It shows the selection and action bars, hides the
     * ad strip, the tab row and the open button, and shows download on page 0 or delete on page 1.
     * It then turns on the adapter's selection and locks paging through both Utils.swipe and
     * setSwipeable. If the page's adapter is null, the fragment has no list yet and only a toast
     * appears.
     */
    public void onSelectAllClick(View v) {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            if (this.homeFragment.adapter != null) {
                this.ll_download.setVisibility(View.VISIBLE);
                this.rrad.setVisibility(View.GONE);
                this.llselect.setVisibility(View.VISIBLE);
                this.btn_wp.setVisibility(View.GONE);
                this.delete_images.setVisibility(View.GONE);
                this.download_images.setVisibility(View.VISIBLE);


                rr_tab.setVisibility(View.GONE);

                // Utils.swipe is shared state that other code reads. Every path that leaves
                // selection mode sets it back to false.
                Utils.swipe = true;
                homeFragment.adapter.selectionEnabled = true;
                homeFragment.adapter.notifyDataSetChanged();
                viewPager.setSwipeable(false);

            } else
                Toast.makeText(this, "No Data Found...", Toast.LENGTH_SHORT).show();
        } else if (viewPager.getCurrentItem() == 1) {
            if (downloadsFragment.adapter != null) {
                ll_download.setVisibility(View.VISIBLE);
                rrad.setVisibility(View.GONE);
                delete_images.setVisibility(View.VISIBLE);
                download_images.setVisibility(View.GONE);
                llselect.setVisibility(View.VISIBLE);
                btn_wp.setVisibility(View.GONE);


                rr_tab.setVisibility(View.GONE);
                downloadsFragment.adapter.selectionEnabled = true;
                downloadsFragment.adapter.notifyDataSetChanged();
                Utils.swipe = true;
                viewPager.setSwipeable(false);
            } else
                Toast.makeText(this, "No Data Found...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after init, because it dereferences the views init looks up, such as download_txt,
     * btn_wp and selectall. The last step builds the pager.
     */
    public void click() {
        findViewById(R.id.add_text).setOnClickListener(new MainActivityHomeListener(this));


        // Tab labels follow one rule: black marks the active page and grey_2 the inactive one. The
        // page-change listener applies the same rule when the user swipes.
        download_txt.setOnClickListener(view -> {
            viewPager.setCurrentItem(1);
            download_txt.setTextColor(getResources().getColor(R.color.black));
            status_txt.setTextColor(getResources().getColor(R.color.grey_2));
        });


        status_txt.setOnClickListener(view -> {
            viewPager.setCurrentItem(0);
            download_txt.setTextColor(getResources().getColor(R.color.grey_2));
            status_txt.setTextColor(getResources().getColor(R.color.black));

        });
        // close, all_select, selectall, delete, download and share are handled by methods of this
        // class. The other buttons use listener classes that receive this activity.
        findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        findViewById(R.id.status).setOnClickListener(new WhatsappRefreshListener(this));
        findViewById(R.id.gbwp).setOnClickListener(new GbWhatsappRefreshListener(this));
        findViewById(R.id.bussinesswp).setOnClickListener(new BusinessWhatsappRefreshListener(this));
        findViewById(R.id.all_select).setOnClickListener(this::onAllSelectClick);
        findViewById(R.id.drawerimg).setOnClickListener(new DrawerToggleListener(this));
        btn_wp.setOnClickListener(new OpenWhatsAppListener(this));
        selectall.setOnClickListener(this::onSelectAllClick);
        delete_images.setOnClickListener(this::onDeleteClick);
        download_images.setOnClickListener(this::onDownloadClick);
        findViewById(R.id.share_images).setOnClickListener(this::onShareClick);
        setupViewPager();
    }

    /**
     * Removes checked entries from the static savedList and deletes their files. The loop runs
     * backwards so that removing index i does not shift entries not yet visited. Example: with
     * size 3 and items 0 and 2 checked, i=2 is removed, i=1 is skipped, then i=0 is removed,
     * leaving the original item 1. The delete button is shown only on page 1, by onSelectAllClick.
     */
    public void onDeleteClick(View v) {
        if (downloadsFragment.adapter != null) {
            int size = SavedPicturesAdapter.savedList.size();

            for (int i = size - 1; i >= 0; i--) {
                if (SavedPicturesAdapter.savedList.get(i).isChecked()) {
                    String path = SavedPicturesAdapter.savedList.get(i).getFull_path();
                    File file = new File(path);
                    // An entry whose file is already missing is still removed from the list below.
                    if (file.exists()) {
                        if (file.delete()) {
                            downloadsFragment.adapter.notifyDataSetChanged();
                            System.out.println("file Deleted :" + path);
                        } else {
                            Toast.makeText(downloadsFragment.adapter.context, "Delete Failed", Toast.LENGTH_SHORT).show();
                            System.out.println("file not Deleted :" + path);
                        }
                    }
                    SavedPicturesAdapter.savedList.remove(i);
                    downloadsFragment.adapter.notifyDataSetChanged();

                }
            }
            // After the loop, selection mode is exited with the same view reset used by
            // onCloseClick.
            Toast.makeText(downloadsFragment.adapter.context, "Delete Success", Toast.LENGTH_SHORT).show();
            llselect.setVisibility(View.GONE);
            btn_wp.setVisibility(View.VISIBLE);
            ll_download.setVisibility(View.GONE);
            rrad.setVisibility(View.VISIBLE);
            rr_tab.setVisibility(View.VISIBLE);
            downloadsFragment.adapter.selectionEnabled = false;
            downloadsFragment.adapter.notifyDataSetChanged();
            downloadsFragment.adapter.clearSelection();
            check = true;
            Utils.swipe = false;
            viewPager.setSwipeable(true);
        } else
            Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show();


    }

    /**
     * Handles page 0 only. It rebuilds selectedPaths from the checked statuses and copies each
     * file into the save folder through the adapter's copyRecursive. Afterwards it leaves
     * selection mode whether or not anything was copied.
     */
    public void onDownloadClick(View v) {
        int currentItem = this.viewPager.getCurrentItem();
        if (currentItem == 0) {
            final WhatsAppPicturesAdapter picturesAdapter = homeFragment.adapter;
            if (picturesAdapter != null) {
                // Clearing first keeps paths from an earlier download from being copied again.
                if (!picturesAdapter.selectedPaths.isEmpty()) {
                    picturesAdapter.selectedPaths.clear();
                }

                for (final ModelStatus list : WhatsAppPicturesAdapter.statuses) {
                    if (list.isChecked()) {
                        picturesAdapter.selectedPaths.add(list.getFull_path());
                    }
                }

                if (!picturesAdapter.selectedPaths.isEmpty()) {

                    for (int i = 0; i < picturesAdapter.selectedPaths.size(); ++i) {
                        File source = new File(picturesAdapter.selectedPaths.get(i));
                        final File tempFile = new File("/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/", source.getName());
                        // Files whose name already exists in the save folder are skipped. Example:
                        // if a.jpg and b.mp4 are selected and b.mp4 was saved before, only a.jpg
                        // is copied and updateCounter runs once.
                        if (!tempFile.exists()) {
                            picturesAdapter.copyRecursive(picturesAdapter.selectedPaths.get(i), "/storage/emulated/0/WhatsAppInstaStatuses/WhatsApp/", picturesAdapter.currentHolder);
                            picturesAdapter.updateCounter();
                        }
                    }

                    Toast.makeText(picturesAdapter.context, "Status Saved", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(picturesAdapter.context, "Please Select Images or videos", Toast.LENGTH_SHORT).show();
                }
                llselect.setVisibility(View.GONE);
                btn_wp.setVisibility(View.VISIBLE);
                ll_download.setVisibility(View.GONE);
                rrad.setVisibility(View.VISIBLE);
                rr_tab.setVisibility(View.VISIBLE);
                picturesAdapter.selectionEnabled=false;
                picturesAdapter.notifyDataSetChanged();
                homeFragment.adapter.clearSelection();
                check = true;
                Utils.swipe = false;
                viewPager.setSwipeable(true);
            } else {
                Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Page 0 collects checked paths into the home adapter's savedPaths. Any other page collects
     * into the downloads adapter's selectedPaths. Both lists are cleared first and then passed to
     * share. Selection mode is left on after sharing.
     */
    public void onShareClick(View v) {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            if (homeFragment.adapter != null) {
                if (homeFragment.adapter.savedPaths.size() != 0) {
                    homeFragment.adapter.savedPaths.clear();
                }

                for (ModelStatus modelList : WhatsAppPicturesAdapter.statuses) {
                    if (modelList.isChecked()) {
                        homeFragment.adapter.savedPaths.add(modelList.getFull_path());
                    }
                }

                share(MainActivity.this, homeFragment.adapter.savedPaths);
            }

        } else {
            if (downloadsFragment.adapter != null) {
                if (downloadsFragment.adapter.selectedPaths.size() != 0) {
                    downloadsFragment.adapter.selectedPaths.clear();
                }

                for (ModelStatus modelList : SavedPicturesAdapter.savedList) {
                    if (modelList.isChecked()) {
                        downloadsFragment.adapter.selectedPaths.add(modelList.getFull_path());
                    }
                }

                share(MainActivity.this, downloadsFragment.adapter.selectedPaths);
            }

        }
    }

    /**
     * Leaves selection mode on the current page. It restores the bars and tabs, turns off the
     * adapter's selection, clears checks, resets check to true and re-enables paging. If the
     * adapter is null, nothing happens.
     */
    public void onCloseClick(View v) {

        if (viewPager.getCurrentItem() == 0) {
            if (homeFragment.adapter != null) {
                llselect.setVisibility(View.GONE);
                btn_wp.setVisibility(View.VISIBLE);
                ll_download.setVisibility(View.GONE);
                rrad.setVisibility(View.VISIBLE);
                rr_tab.setVisibility(View.VISIBLE);
                homeFragment.adapter.selectionEnabled = false;

                homeFragment.adapter.notifyDataSetChanged();
                homeFragment.adapter.clearSelection();
                check = true;
                Utils.swipe = false;
                viewPager.setSwipeable(true);


            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (downloadsFragment.adapter != null) {
                llselect.setVisibility(View.GONE);
                btn_wp.setVisibility(View.VISIBLE);
                ll_download.setVisibility(View.GONE);
                rrad.setVisibility(View.VISIBLE);
                rr_tab.setVisibility(View.VISIBLE);
                downloadsFragment.adapter.selectionEnabled = false;
                downloadsFragment.adapter.notifyDataSetChanged();
                downloadsFragment.adapter.clearSelection();
                check = true;
                Utils.swipe = false;
                viewPager.setSwipeable(true);
            }

        }


    }

    /**
     * The check flag alternates the action. When it is true, allSelected is flipped and every
     * item gets that value. When it is false, clearSelection runs instead. The reported count is
     * itemCount when all are selected, otherwise 0; with itemCount 5 the header reads "5 items
     * selected".
     */
    public void onAllSelectClick(View v) {
        if (this.viewPager.getCurrentItem() == 0) {
            final WhatsAppPicturesAdapter picturesAdapter = homeFragment.adapter;
            if (picturesAdapter != null) {
                if (this.check) {
                    // Toggle every item and report the resulting selection count
                    picturesAdapter.allSelected = picturesAdapter.selectAll = !picturesAdapter.allSelected;
                    // Writes isChecked straight into the shared static list, then calls
                    // notifyDataSetChanged so the adapter redraws the check marks.
                    Iterator<ModelStatus> iterator = WhatsAppPicturesAdapter.statuses.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isChecked = picturesAdapter.selectAll;
                    }
                    int count;
                    if (picturesAdapter.selectAll) {
                        count = picturesAdapter.itemCount;
                    } else {
                        count = 0;
                    }
                    picturesAdapter.selectedCount = count;
                    picturesAdapter.selectionListener.onItemSelected(count);
                    picturesAdapter.notifyDataSetChanged();
                    // Setting check to false sends the next tap to the clearSelection branch.
                    this.check = false;

                } else {
                    picturesAdapter.clearSelection();
                    this.check = true;
                }

            }
        } else if (this.viewPager.getCurrentItem() == 1) {
            SavedPicturesAdapter savedPicturesAdapter = downloadsFragment.adapter;
            if (savedPicturesAdapter != null) {
                if (this.check) {
                    // Works the same way as page 0, but against SavedPicturesAdapter and its
                    // static savedList.
                    savedPicturesAdapter.allSelected = savedPicturesAdapter.selectAll = !savedPicturesAdapter.allSelected;
                    Iterator<ModelStatus> iterator = SavedPicturesAdapter.savedList.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().isChecked = savedPicturesAdapter.selectAll;
                    }
                    int count;
                    if (savedPicturesAdapter.selectAll) {
                        count = savedPicturesAdapter.itemCount;
                    } else {
                        count = 0;
                    }
                    savedPicturesAdapter.selectedCount = count;
                    savedPicturesAdapter.selectionListener.onItemSelected(count);
                    savedPicturesAdapter.notifyDataSetChanged();
                    this.check = false;
                } else {
                    savedPicturesAdapter.clearSelection();
                    this.check = true;
                }

            }
        }
    }


    /**
     * Must run after setContentView, because every view lookup here depends on the inflated
     * drawer_layout. It also has to create both fragments and the pager adapter before click calls
     * setupViewPager. homeFragment's callback is wired to adBeingShown.
     */
    public void init() {
        homeFragment = new HomeFragment();
        homeFragment.callback = this::adBeingShown;
        downloadsFragment = new DownloadsFragment();
        adapter = new StatusPagerAdapter(getSupportFragmentManager());
        sharedPreferences = getSharedPreferences("rate", 0);
        sharedPreferences_new = getSharedPreferences("new", 0);
        sharedPreferences_rate = getSharedPreferences("rateing", 0);
        editor_rate = sharedPreferences_rate.edit();
        editor = sharedPreferences.edit();
        editor_new = sharedPreferences_new.edit();
        viewPager = (NonSwipeableViewPager) findViewById(R.id.vp);
        spinner = findViewById(R.id.spinner);
        drawer = findViewById(R.id.drawer);
        btn_wp = findViewById(R.id.btn_wp);

        rr_tab = findViewById(R.id.rr_tab);
        selectall = findViewById(R.id.selectall);
        llselect = findViewById(R.id.llselect);
        download_images = findViewById(R.id.download_images);
        ll_download = findViewById(R.id.ll_download);
        delete_images = findViewById(R.id.delete_images);
        rrad = findViewById(R.id.rrad);
        download_txt = findViewById(R.id.download_txt);
        status_txt = findViewById(R.id.status_txt);
        card_viewsticker = findViewById(R.id.card_viewsticker);

        txtnew = findViewById(R.id.txtnew);

        // Registers this activity for spinner selections, which are handled by the AdapterView
        // form of onItemSelected below.
        spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;

        // The "new" badge stays hidden once check_new is true. onResume repeats this check so that
        // a change made elsewhere shows up on return.
        if (sharedPreferences_new.getBoolean("check_new", false)) {
            txtnew.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the no-internet dialog. It attaches a retry listener, a dismiss listener and a
     * back-key listener, each given this activity. The dialog is shown only if the activity is not
     * finishing and it is not already showing. Any exception during setup or show is printed and
     * swallowed.
     */
    public void internet() {
        try {
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_nointernet);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.tryagain).setOnClickListener(new MainNetworkCheckListener(this, dialog));
            dialog.setOnDismissListener(new MainDismissListener(this));
            try {
                if (!isFinishing()) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                        check = true;
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            dialog.setOnKeyListener(new BackKeyDismissListener(this, dialog));
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Returns true only when there is an active network and it reports connected. A null result
     * from getActiveNetworkInfo counts as offline.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) MainActivity.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * The first check takes precedence: if it passes, the drawer handles the press and it ends
     * there, leaving selection mode and the activity untouched.
     */
    @Override
    public void onBackPressed() {
        if (this.drawer.isDrawerOpen(Gravity.START)) {
            this.drawer.closeDrawer(Gravity.START);
            return;
        }

        // While the selection bar is visible, back leaves selection mode instead of closing the
        // screen. If the current page's adapter is null, back does nothing at all. finish runs
        // only when no selection bar is showing.
        if (this.llselect.getVisibility() == View.VISIBLE) {
            if (this.viewPager.getCurrentItem() == 0) {
                if (this.homeFragment.adapter != null) {
                    this.llselect.setVisibility(View.GONE);
                    this.btn_wp.setVisibility(View.VISIBLE);
                    this.ll_download.setVisibility(View.GONE);
                    this.rrad.setVisibility(View.VISIBLE);
                    this.viewPager.setSwipeable(true);
                    rr_tab.setVisibility(View.VISIBLE);
                    this.homeFragment.adapter.selectionEnabled = false;

                    this.homeFragment.adapter.notifyDataSetChanged();
                    this.homeFragment.adapter.clearSelection();
                    this.check = true;
                    Utils.swipe = false;
                }

            } else if (this.viewPager.getCurrentItem() == 1) {
                if (this.downloadsFragment.adapter != null) {
                    this.llselect.setVisibility(View.GONE);
                    this.btn_wp.setVisibility(View.VISIBLE);
                    this.ll_download.setVisibility(View.GONE);
                    this.rrad.setVisibility(View.VISIBLE);
                    rr_tab.setVisibility(View.VISIBLE);
                    this.viewPager.setSwipeable(true);
                    this.downloadsFragment.adapter.selectionEnabled = false;
                    this.downloadsFragment.adapter.notifyDataSetChanged();
                    this.downloadsFragment.adapter.clearSelection();
                    this.check = true;
                    Utils.swipe = false;
                }
            }

        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before init, because init looks views up. init must run
        // before click, which wires those views.
        setContentView(R.layout.drawer_layout);
        isActivityLeft = false;
        this.mainActivity = this;
        this.context = this;
        Utils.type = "all";
        tryShowInterstitial();
        init();
        click();
        // smallnativ is called only when sp.isPremium(this) returns false. Otherwise adcontainer
        // stays empty.
        if (!sp.isPremium(this)) {
            smallnativ((FrameLayout) findViewById(R.id.adcontainer));

        }
    }

    /**
     * Destroys the last native ad before the activity goes away.
     */
    @Override
    public void onDestroy() {
        isActivityLeft = false;
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Recreates the fragments if either is null, so the calls below always have a target. Each
     * position sets Utils.type and reloads both fragments with the same filter. Example: position
     * 2 sets ".mp4", and both the statuses and saved lists reload with videos only.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        if (this.homeFragment == null || this.downloadsFragment == null) {
            this.homeFragment = new HomeFragment();
            this.homeFragment.callback = this::adBeingShown;
            this.downloadsFragment = new DownloadsFragment();
        }
        if (position == 0) {
            Utils.type = "all";
            if (this.homeFragment != null) {
                this.homeFragment.loadAllStatuses();
            }
            if (this.downloadsFragment != null) {
                this.downloadsFragment.loadAllStatuses();
            }
        } else if (position == 1) {
            Utils.type = ".jpg";
            if (this.homeFragment != null) {
                this.homeFragment.loadStatusesByType(".jpg");
            }
            if (this.downloadsFragment != null) {
                this.downloadsFragment.loadStatusesByType(".jpg");
            }
        } else if (position == 2) {
            Utils.type = ".mp4";
            if (this.homeFragment != null) {
                this.homeFragment.loadStatusesByType(".mp4");
            }
            if (this.downloadsFragment != null) {
                this.downloadsFragment.loadStatusesByType(".mp4");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to IronSource, paired with IronSource.onResume in onResume.
        IronSource.onPause(this);
        isActivityLeft = true;
    }

    /**
     * Steps in order: show the no-internet dialog if offline, refresh the badge, maybe show the
     * rating dialog, then force-exit any selection mode. Any exception from that last step is
     * printed and swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
        if (!isNetworkAvailable()) {
            internet();
        }
        isActivityLeft = false;
        if (sharedPreferences_new.getBoolean("check_new", false)) {
            txtnew.setVisibility(View.GONE);
        }
        // The rating dialog appears only after Utils.checkcount exceeds 2 and neither "rates" nor
        // "check" is set. Resetting the count to 0 delays the next prompt until the count climbs
        // again. Example: with checkcount 3 and both flags false, the dialog is shown and
        // checkcount becomes 0.
        if (Utils.checkcount > 2 && !sharedPreferences_rate.getBoolean("rates", false) && !sharedPreferences.getBoolean("check", false)) {
            ratingdailog();
            Utils.checkcount = 0;


        }
        try {
            // Coming back to this screen always drops any leftover selection on the visible page.
            if (this.viewPager.getCurrentItem() == 0) {
                if (this.homeFragment.adapter != null) {
                    this.llselect.setVisibility(View.GONE);
                    this.btn_wp.setVisibility(View.VISIBLE);
                    this.ll_download.setVisibility(View.GONE);
                    this.rrad.setVisibility(View.VISIBLE);
                    rr_tab.setVisibility(View.VISIBLE);
                    this.homeFragment.adapter.selectionEnabled = false;
                    this.homeFragment.adapter.notifyDataSetChanged();
                    this.homeFragment.adapter.clearSelection();
                    this.check = true;
                    Utils.swipe = false;
                    this.viewPager.setSwipeable(true);

                }

            } else if (this.viewPager.getCurrentItem() == 1) {
                if (this.downloadsFragment.adapter != null) {
                    this.llselect.setVisibility(View.GONE);
                    this.btn_wp.setVisibility(View.VISIBLE);
                    this.ll_download.setVisibility(View.GONE);
                    this.rrad.setVisibility(View.VISIBLE);
                    rr_tab.setVisibility(View.VISIBLE);
                    this.downloadsFragment.adapter.selectionEnabled = false;
                    this.downloadsFragment.adapter.notifyDataSetChanged();
                    this.downloadsFragment.adapter.clearSelection();
                    this.check = true;
                    Utils.swipe = false;
                    this.viewPager.setSwipeable(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isActivityLeft = true;
    }

    /**
     * Has an empty body, so context update messages are ignored here.
     */
    @Override
    public void update(String msg, Context context) {

    }


    /**
     * Shows the rating prompt with the Lottie animation "star.json" loaded from assets. Because
     * the dialog is not cancelable, it can be closed only through "not now" or "submit". Submit is
     * handled by MainRatingListener, which receives the dialog and the RatingBar.
     */
    public void ratingdailog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.rating_dailog);
        dialog.setCancelable(false);
        final RatingBar ratingBar = dialog.findViewById(R.id.ratingbar);
        LottieAnimationView animationView = dialog.findViewById(R.id.animationView);
        animationView.setAnimation("star.json");
        animationView.playAnimation();
        ((TextView) dialog.findViewById(R.id.txt_notnow)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((TextView) dialog.findViewById(R.id.txt_submit)).setOnClickListener(new MainRatingListener(this, dialog, ratingBar));
        dialog.show();
    }


    public void share(AppCompatActivity activity, List<String> strings) {
        if (strings != null && strings.size() != 0) {

            ArrayList<Uri> files = new ArrayList<>();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("*/*");
            for (String path : strings) {
                File file = new File(path);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                files.add(uri);
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            activity.startActivity(shareIntent);

        }


    }

    /**
     * Requests a native ad using the unit id from R.string.nativeads. On load, it keeps the ad in
     * nativeAd, inflates small_native, populates it, and replaces the contents of frameLayout.
     * card_viewsticker is shown when an ad loads and hidden when loading fails. Exceptions while
     * building the request are printed and swallowed.
     */
    public void smallnativ(FrameLayout frameLayout) {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativeads));
            builder.forNativeAd(unifiedNativeAd1 -> {

                nativeAd = unifiedNativeAd1;
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.small_native, null);
                populateUnifiedNativeAdView(unifiedNativeAd1, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            });

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    card_viewsticker.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    card_viewsticker.setVisibility(View.VISIBLE);
                }
            });

            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The int is displayed as a count. Example: 3 produces "3 items selected".
     */
    @Override
    public void onItemSelected(int position) {
        TextView textView = findViewById(R.id.selected);
        textView.setText(String.valueOf(position) + " items selected");
    }
}
