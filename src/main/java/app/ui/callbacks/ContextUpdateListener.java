/*
 * A callback receiving a count as display text together with a Context.
 */
package app.ui.callbacks;

import android.content.Context;

public interface ContextUpdateListener {
    void update(String countText, Context context);
}
