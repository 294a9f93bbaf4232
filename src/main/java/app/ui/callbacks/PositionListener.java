/*
 * A callback that reports a single integer position to its listener.
 */
package app.ui.callbacks;

public interface PositionListener {
    void notifyPosition(int position);
}
