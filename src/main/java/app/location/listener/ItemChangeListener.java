package app.location.listener;

import app.upload.model.DemoFile;

/**
 * Listener which will be notified whenever an item changes.
 */
public interface ItemChangeListener {

    /**
     * Called on insertion of a new item
     * @param file          File which was inserted
     * @param position      index at which it was inserted
     */
    void onItemInserted(app.upload.model.DemoFile file, int position);


    /**
     * Called when an item's checked state changes, with the file and its new state.
     */
    void onItemChecked(DemoFile file, boolean isChecked);

    /**
     * Called on removal of the item
     * @param position      index at which the item was removed
     */
    void onItemRemoved(int position);

    /**
     * Called when any property of item is changed at given position
     * @param position      index at which item is changed
     */
    void onItemChanged(int position);
}
