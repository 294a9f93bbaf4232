/*
 * A callback with no arguments or result, invoked by whoever holds it.
 */
package app.ui.callbacks;

public interface Action {
    void run();
}
