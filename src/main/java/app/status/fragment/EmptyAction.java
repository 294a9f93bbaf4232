/*
 * A shared no-op Action for callers that need an Action with nothing to run.
 */
package app.status.fragment;

import app.ui.callbacks.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // app.ui.callbacks.Action
    public final void run() {
    }
}
