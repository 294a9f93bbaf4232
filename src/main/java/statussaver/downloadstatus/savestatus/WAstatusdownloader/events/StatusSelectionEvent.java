/*
 * Immutable event posted on the bus whenever a page enters or leaves selection mode, carrying the
 * new mode.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.events;

/** Selection mode of the live statuses starts or ends. */
public class StatusSelectionEvent {
    private final boolean selectionMode;

    public StatusSelectionEvent(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }
}
