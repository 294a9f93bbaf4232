/*
 * Callback through which the live screen asks the photos page to reread its status folder.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

/** Told to rescan the live photo statuses. */
public interface PhotosRefreshListener {
    void onRefresh();
}
