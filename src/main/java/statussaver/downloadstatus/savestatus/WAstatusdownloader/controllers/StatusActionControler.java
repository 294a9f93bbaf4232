/*
 * Toolbar actions each live page implements; the live screen calls them on whichever page
 * registered for them.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.controllers;

/** What the live screen's toolbar does to the selected statuses of a page. */
public interface StatusActionControler {
    void clearSelection();

    void selectAll();

    void downloadSelected();

    void shareSelected();

    void deleteSelected();
}
