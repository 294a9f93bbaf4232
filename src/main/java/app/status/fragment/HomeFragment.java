/*
 * Shows saved status media from one of three app folders in a two-column grid, or a help layout
 * when nothing is found. Each load method picks a folder and lists it, then hands the array to an
 * AsyncTask. The task's doInBackground filters file names into ModelStatus entries, and its
 * onPostExecute switches view visibility and installs a new grid adapter. The folder and filter
 * come from the static Utils.count and Utils.type, which are shared with the rest of the app;
 * loadStatuses resets Utils.count to 0. onViewCreated wires the views and runs the first load, and
 * onResume reloads while the page is marked visible to the user.
 */
package app.status.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dorraro.downloader.video.image.saver.activity.MainActivity;
import com.dorraro.downloader.video.image.saver.model.ModelStatus;
import com.dorraro.downloader.video.image.saver.utils.HomeFragmentCallback;
import com.dorraro.downloader.video.image.saver.utils.Utilities;
import com.dorraro.downloader.video.image.saver.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.callbacks.Action;
import app.ui.callbacks.ItemSelectListener;
import app.status.ui.WhatsAppPicturesAdapter;
import app.util.PathUtils;
import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends Fragment {

    /**
     * Passed unchanged to each adapter built in onPostExecute.
     */
    public HomeFragmentCallback callback;
    /**
     * Set in onAttach; it is the Context for every adapter and grid layout manager this fragment
     * creates.
     */
    public Context context;
    /**
     * Returns true only when the package manager finds the given package name; a missing package
     * gives false, and any other failure, such as Utilities.context being null, is printed and
     * also gives false.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager packageManager;
        try {
            packageManager = Utilities.context.getPackageManager();
            try {
                // The GET_ACTIVITIES flag only adds activity details to the returned info; whether
                // the lookup succeeds is all that decides the result.
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException unused) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Replaced by a new list at the start of every load; that load's background task fills it and
     * the adapter is built on it.
     */
    public ArrayList<ModelStatus> statuses;
    public RecyclerView recyclerView;
    public LinearLayout helpLayout;
    /**
     * Set in onViewCreated from MainActivity.mainActivity and handed to each adapter.
     */
    public ItemSelectListener host;
    /**
     * Defaults to EmptyAction.INSTANCE, so adapters get a non-null selection action unless a
     * caller replaces it.
     */
    public Action selection = EmptyAction.INSTANCE;
    /**
     * Holds the adapter from the most recent non-empty load; a load that finds nothing leaves it
     * as it was.
     */
    public WhatsAppPicturesAdapter adapter;
    /**
     * Holds the folder chosen by the last loadStatusesByType or loadAllStatuses call; loadStatuses
     * uses a local variable instead.
     */
    public String statusPath;

    /**
     * Loads every .jpg, gif and .mp4 file from the first app's folder, ignoring Utils.type. It
     * also resets Utils.count to 0, so later reloads from onResume target that folder too until
     * something else changes the count.
     */
    @SuppressLint("ResourceType")
    public void loadStatuses() {
        statuses = new ArrayList<>();

        String statusFolder = "";
        Utils.count = 0;

        // Prefers the primary-storage folder when it exists; otherwise it falls back to the fixed
        // path under Android/Media, which is checked next.
        if (PathUtils.exists("/storage/emulated/0/WhatsApp/Media/.Statuses/")) {
            statusFolder = PathUtils.externalPath("/WhatsApp/Media/.Statuses/");

        } else {
            statusFolder = "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
        }

        // If neither folder exists, the outer else shows help instead of starting a task.
        if (PathUtils.exists(statusFolder)) {
            File file = new File(statusFolder);
            // listFiles returns null when the path is not a directory or cannot be read; that case
            // takes the help branch further down.
            File[] listFiles = file.listFiles();
            // A one-element array lets the anonymous task write the joined path even though
            // captured locals must stay effectively final.
            String[] strArr = {""};
            if (listFiles != null) {
                // The anonymous AsyncTask captures these final copies; because statuses is
                // captured as this exact list, a later load that replaces the field does not
                // redirect this task.
                final File[] finalListFiles = listFiles;
                final String[] finalStrArr = strArr;
                final String finalStatusFolder = statusFolder;
                final ArrayList<ModelStatus> finalStatuses = statuses;
                // doInBackground runs on a worker thread and only builds the list; onPostExecute
                // runs on the main thread and is where the views are touched.
                AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        File[] fileArr = finalListFiles;
                        if (fileArr.length != 0) {
                            for (File file : fileArr) {
                                File file2 = file;
                                // Suffix filter, e.g. "a.jpg" and "b.mp4" are kept while "c.png"
                                // is skipped.
                                if (file2.getName().endsWith(".jpg") || file2.getName().endsWith("gif") || file2.getName().endsWith(".mp4")) {
                                    // Turning a File back into a string drops a trailing slash, so
                                    // the explicit "/" gives exactly one separator, e.g.
                                    // "/x/.Statuses" + "/" + "a.jpg".
                                    finalStrArr[0] = new File(finalStatusFolder) + "/" + file2.getName();
                                    // The title is the name minus its last four characters, so
                                    // "clip.mp4" becomes "clip".
                                    finalStatuses.add(new ModelStatus(finalStrArr[0], file2.getName().substring(0, file2.getName().length() - 4), 0));
                                }
                            }
                            // Reverses the order that listFiles returned; File does not guarantee
                            // that order, so the grid follows whatever the filesystem gave.
                            Collections.reverse(finalStatuses);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void voids) {
                        super.onPostExecute(voids);
                        try {
                            // If recyclerView was never assigned, no view changes and the
                            // collected list is dropped.
                            if (recyclerView == null) {
                                return;
                            }
                            // An empty result shows the help layout and hides both the grid and
                            // MainActivity's static select-all control.
                            if (finalStatuses.toArray().length <= 0) {
                                helpLayout.setVisibility(View.VISIBLE);
                                MainActivity.selectall.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                MainActivity.selectall.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);

                                // Each load builds a new adapter rather than updating the old one,
                                // so the grid shows exactly the list this task built.
                                adapter = new WhatsAppPicturesAdapter(context, finalStatuses, selection, host,callback);
                                recyclerView.setAdapter(adapter);
                                // Lays the grid out in two columns per row.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                                recyclerView.setLayoutManager(gridLayoutManager);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
                // Returns at once; the visible result comes later in onPostExecute.
                task.execute();
            } else {
                // An unreadable folder gets the same help state as an empty one, applied right
                // away on this thread.
                try {
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                        helpLayout.setVisibility(View.VISIBLE);
                        MainActivity.selectall.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            // This branch runs when neither candidate folder exists.
            try {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                    helpLayout.setVisibility(View.VISIBLE);
                    MainActivity.selectall.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Runs right after the task starts, so the missing-app Snackbar can appear before the grid
        // result; it also needs an attached activity to find the content view.
        if (!isAppInstalled("com.whatsapp") && getActivity() != null)
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Whatsapp not installed", Snackbar.LENGTH_SHORT).show();

    }

    /**
     * Like loadAllStatuses, but keeps only files whose names end with type. Utils.count picks the
     * folder: 0 picks the first app, 1 the second, and any other value the third.
     */
    @SuppressLint("ResourceType")
    public void loadStatusesByType(String type) {
        statuses = new ArrayList<>();

        if (Utils.count == 0)
        {
            // Each branch prefers the primary-storage folder and otherwise uses a fixed fallback
            // path that ends in a slash.
            statusPath ="";
            //whatsapp
            if (PathUtils.exists("/storage/emulated/0/WhatsApp/Media/.Statuses/")) {
                statusPath = PathUtils.externalPath("/WhatsApp/Media/.Statuses/");
            } else {
                statusPath = "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
            }
        }
        else if (Utils.count == 1)
        {
            statusPath ="";
            //GB whatsapp
            if (PathUtils.exists("/storage/emulated/0/GBWhatsApp/Media/.Statuses/")) {
                statusPath = PathUtils.externalPath("/GBWhatsApp/Media/.Statuses/");
            } else {
                statusPath = "/storage/emulated/0/Android/Media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/";
            }
        }
        else
        {
            statusPath ="";
            //wa business
            if (PathUtils.exists("/storage/emulated/0/WhatsApp Business/Media/.Statuses/")) {
                statusPath = PathUtils.externalPath("/WhatsApp Business/Media/.Statuses/");
            } else {
                statusPath = "/storage/emulated/0/Android/Media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
            }
        }




        // When the folder is missing, only the help layout and select-all are updated; the grid
        // keeps its previous visibility and adapter.
        File file = new File(statusPath);
        if (!file.exists()) {

            try {
                if (helpLayout != null) {
                    helpLayout.setVisibility(View.VISIBLE);
                    MainActivity.selectall.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // listFiles gives null for an unreadable folder, which leads to the help branch below.
            File[] listFiles = file.listFiles();
            String[] strArr = {""};
            if (listFiles != null) {
                final File[] finalListFiles = listFiles;
                final String[] finalStrArr = strArr;
                final String finalType = type;
                final ArrayList<ModelStatus> finalStatuses = statuses;
                final String finalStatusPath = statusPath;
                AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        File[] fileArr = finalListFiles;
                        if (fileArr.length != 0) {
                            for (File file : fileArr) {
                                File file2 = file;
                                // type is a raw suffix compared with the name, e.g. ".mp4" keeps
                                // "a.mp4" and drops "b.jpg".
                                if (file2.getName().endsWith(finalType)) {
                                    // Plain concatenation, so statusPath must end with a
                                    // separator; the fixed fallback paths do.
                                    finalStrArr[0] = finalStatusPath + file2.getName();
                                    // Always trims four characters whatever the length of type,
                                    // e.g. "a.mp4" gives "a".
                                    finalStatuses.add(new ModelStatus(finalStrArr[0], file2.getName().substring(0, file2.getName().length() - 4), 0));
                                }
                            }
                            // Reverses the order listFiles returned before the list reaches the
                            // adapter.
                            Collections.reverse(finalStatuses);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void voids) {
                        super.onPostExecute(voids);
                        try {
                            if (recyclerView == null) {
                                return;
                            }
                            // An empty match hides the grid and select-all and shows help.
                            if (finalStatuses.toArray().length <= 0) {
                                MainActivity.selectall.setVisibility(View.GONE);
                                helpLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                MainActivity.selectall.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                 adapter = new WhatsAppPicturesAdapter(context, finalStatuses, selection, host,callback);
                                recyclerView.setAdapter(adapter);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                                recyclerView.setLayoutManager(gridLayoutManager);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
                task.execute();
            } else {
                try {
                    if (helpLayout != null) {
                        helpLayout.setVisibility(View.VISIBLE);
                        MainActivity.selectall.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }


        // Checks the package that matches the folder chosen by Utils.count, so the warning fits
        // the folder that was scanned.
        if (Utils.count == 0) {
            if (!isAppInstalled("com.whatsapp") && getActivity() != null)
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Whatsapp Not Installed", Snackbar.LENGTH_SHORT).show();
        } else if (Utils.count == 1) {

            if (!isAppInstalled("com.gbwhatsapp") && getActivity() != null)
                Snackbar.make(getActivity().findViewById(android.R.id.content), "GBWhatsapp Not Installed", Snackbar.LENGTH_SHORT).show();
        }
        else
        {
            if (!isAppInstalled("com.whatsapp.w4b") && getActivity() != null)
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Bussiness Whatsapp Not Installed", Snackbar.LENGTH_SHORT).show();
        }

    }
    /**
     * Chooses the folder from Utils.count as loadStatusesByType does, without resetting the count,
     * and applies the same fixed .jpg, gif and .mp4 filter as loadStatuses.
     */
    @SuppressLint("ResourceType")
    public void loadAllStatuses() {
        statuses = new ArrayList<>();

        if (Utils.count == 0)
        {
            statusPath ="";
            //whatsapp
            if (PathUtils.exists("/storage/emulated/0/WhatsApp/Media/.Statuses/")) {
                statusPath = PathUtils.externalPath("/WhatsApp/Media/.Statuses/");
            } else {
                statusPath = "/storage/emulated/0/Android/Media/com.whatsapp/Whatsapp/Media/.Statuses/";
            }
        }
        else if (Utils.count == 1)
        {
            statusPath ="";
            //GB whatsapp
            if (PathUtils.exists("/storage/emulated/0/GBWhatsApp/Media/.Statuses/")) {
                statusPath = PathUtils.externalPath("/GBWhatsApp/Media/.Statuses/");
            } else {
                statusPath = "/storage/emulated/0/Android/Media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses/";
            }
        }
        else
        {
            statusPath ="";
            //wa business
            if (PathUtils.exists("/storage/emulated/0/WhatsApp Business/Media/.Statuses/")) {
                statusPath = PathUtils.externalPath("/WhatsApp Business/Media/.Statuses/");
            } else {
                statusPath = "/storage/emulated/0/Android/Media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
            }
        }




        // A missing folder updates only help and select-all; the grid is left as it was.
        File file = new File(statusPath);
        if (!file.exists()) {

            try {
                if (helpLayout != null) {
                    helpLayout.setVisibility(View.VISIBLE);
                    MainActivity.selectall.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            File[] listFiles = file.listFiles();
            String[] strArr = {""};
            if (listFiles != null) {
                final File[] finalListFiles = listFiles;
                final String[] finalStrArr = strArr;
                final ArrayList<ModelStatus> finalStatuses = statuses;
                final String finalStatusPath = statusPath;
                AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        File[] fileArr = finalListFiles;
                        if (fileArr.length != 0) {
                            for (File file : fileArr) {
                                File file2 = file;
                                if (file2.getName().endsWith(".jpg") || file2.getName().endsWith("gif") || file2.getName().endsWith(".mp4")) {
                                    // Joined without adding a separator, so statusPath's trailing
                                    // slash is required here.
                                    finalStrArr[0] = finalStatusPath + file2.getName();
                                    finalStatuses.add(new ModelStatus(finalStrArr[0], file2.getName().substring(0, file2.getName().length() - 4), 0));
                                }
                            }
                            // Reverses the order listFiles returned.
                            Collections.reverse(finalStatuses);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void voids) {
                        super.onPostExecute(voids);
                        try {
                            if (recyclerView == null) {
                                return;
                            }
                            if (finalStatuses.toArray().length <= 0) {
                                helpLayout.setVisibility(View.VISIBLE);
                                MainActivity.selectall.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                MainActivity.selectall.setVisibility(View.VISIBLE);
                                helpLayout.setVisibility(View.GONE);
                                adapter = new WhatsAppPicturesAdapter(context, finalStatuses, selection, host,callback);
                                recyclerView.setAdapter(adapter);
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                                recyclerView.setLayoutManager(gridLayoutManager);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                };
                task.execute();
            } else {
                try {
                    if (helpLayout != null) {
                        helpLayout.setVisibility(View.VISIBLE);
                        MainActivity.selectall.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        // Chooses the package check to match the scanned folder, as in loadStatusesByType.
        if (Utils.count == 0) {
            if (!isAppInstalled("com.whatsapp") && getActivity() != null)
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Whatsapp Not Installed", Snackbar.LENGTH_SHORT).show();
        } else if (Utils.count == 1) {

            if (!isAppInstalled("com.gbwhatsapp") && getActivity() != null)
                Snackbar.make(getActivity().findViewById(android.R.id.content), "GBWhatsapp Not Installed", Snackbar.LENGTH_SHORT).show();
        }
        else {
            if (!isAppInstalled("com.whatsapp.w4b") && getActivity() != null)
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Bussiness Whatsapp Not Installed", Snackbar.LENGTH_SHORT).show();
        }

    }


    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * Captures the host context before any view callbacks, so the adapter and layout manager built
     * in onPostExecute have one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Reloads only while the page is marked visible to the user. An empty Utils.type or "all" uses
     * the fixed filter; any other value is used as a suffix, e.g. ".jpg" calls
     * loadStatusesByType(".jpg").
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!getUserVisibleHint()) {
            return;
        }
        else
        {
            if(!Utils.type.equals(""))
            {
                if (Utils.type.equals("all"))
                    loadAllStatuses();
                else
                    loadStatusesByType(Utils.type);
            }
            else
            {
                loadAllStatuses();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes the background drawable of the whole activity window, not just this fragment's.
        getActivity().getWindow().setBackgroundDrawable(null);
        // Views are looked up before loadStatuses because its onPostExecute reads recyclerView and
        // helpLayout.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_status);
        helpLayout = (LinearLayout) view.findViewById(R.id.llhelp);
        // Hides the ok control inside the inflated layout on this screen.
        view.findViewById(R.id.ok).setVisibility(View.GONE);

        // host must be set before the first load finishes, since the adapter receives it then.
        host = MainActivity.mainActivity;
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);
        // The first load always uses the first folder and resets Utils.count; onResume may then
        // reload using Utils.type.
        loadStatuses();

    }

    /**
     * When this page is marked visible after its view exists and the fragment is resumed, onResume
     * is called directly to refresh the list; before the view exists, the hint is only recorded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getView() == null) {
            return;
        }

        if(isVisibleToUser && isResumed()) {
            onResume();
        }
    }

}
