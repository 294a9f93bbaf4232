package app.status.ui;

/**
 * A shared, stateless callback that does nothing. Use INSTANCE.
 */
public final class NoOpCallback implements h.e.e_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void a() {
    }
}
