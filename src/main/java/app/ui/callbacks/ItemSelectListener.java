package app.ui.callbacks;

/**
 * Callback invoked with the number of items now selected.
 */
public interface ItemSelectListener {
    void onItemSelected(int selectedCount);
}
