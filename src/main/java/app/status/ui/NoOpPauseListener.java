package app.status.ui;

/**
 * A shared, stateless listener whose onPause does nothing. Use INSTANCE.
 */
public final class NoOpPauseListener implements h.e.c {
    public static final NoOpPauseListener INSTANCE = new NoOpPauseListener();

    @Override
    public final void onPause() {
    }
}
