/*
 * Two scale animations around a view's centre for drawing attention; both ignore a null view and
 * replace any animation already running on it.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.models;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** Draws the eye to a button: a pulse that repeats, or one bounce. */
public class MyAnimationUtils {
    /**
     * The context is accepted but not kept.
     */
    public MyAnimationUtils(Context context) {
    }

    public void animateView(View view) {
        if (view == null) return;
        // Grows to 108% and back, 600 ms each way, so one full pulse takes 1200 ms and repeats
        // until the animation is cleared.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    public void applyBounce(View view) {
        if (view == null) return;
        // Runs once, from 80% to full size in 400 ms.
        ScaleAnimation bounce = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(400);
        view.startAnimation(bounce);
    }
}
