/*
 * Holds one StoriesFragment.StoriesListener reference, set once at construction.
 */
package app.status.fragment;

public final class ListenerHolder {
    public final StoriesFragment.StoriesListener listener;

    public ListenerHolder(StoriesFragment.StoriesListener storiesListener) {
        this.listener = storiesListener;
    }
}
