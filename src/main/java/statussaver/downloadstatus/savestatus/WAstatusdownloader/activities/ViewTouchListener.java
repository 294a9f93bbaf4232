/*
 * Touch listener giving pressed feedback: a view's opacity drops to 0.6 on press and returns to
 * full on release or cancel.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.view.MotionEvent;
import android.view.View;

/** Dims a button while it is pressed; the click itself goes on as usual. */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int screen;
    public final Object activity;

    public ViewTouchListener(int screen, Object activity) {
        this.screen = screen;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.6f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1f);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
