/*
 * A callback that receives a single string when an item is clicked.
 */
package app.ui.callbacks;

public interface ItemClickListener {
    void onItemClick(String text);
}
