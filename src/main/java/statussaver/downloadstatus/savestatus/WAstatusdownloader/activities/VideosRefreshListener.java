package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

/** Told to rescan the live video statuses. */
public interface VideosRefreshListener {
    void onRefresh();
}
