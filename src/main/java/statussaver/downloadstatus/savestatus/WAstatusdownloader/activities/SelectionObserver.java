/*
 * RxJava consumer for the event bus that forwards every posted event, of any type, unchanged to
 * the live screen's static selection handler.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import io.reactivex.functions.Consumer;

/** Hands the event bus's events to the live screen. */
public final class SelectionObserver implements Consumer<Object> {
    public final int screen;
    public final LiveStatusActivity activity;

    public SelectionObserver(int screen, LiveStatusActivity activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public void accept(Object event) {
        LiveStatusActivity.handleSelectionEvent(activity, event);
    }
}
