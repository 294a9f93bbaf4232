package app.ui.callbacks;

/**
 * Callback invoked with the index of the selected item.
 */
public interface ItemSelectListener {
    void onItemSelected(int i);
}
