package app.location.listener;

import app.model.feedback.Feedback;

/**
 * Listener which will be notified whenever an item changes.
 */
public interface ChildChangeListener {

    /**
     * Called on insertion of a new item
     * @param feedback          The Feedback which was inserted
     * @param position          The position at which the item was inserted
     */
    void onChildAdded(Feedback feedback, int position);

    /**
     * Called on removal of an item
     * @param feedback          The Feedback which was removed
     * @param position          The position at which the item was removed
     */
    void onChildRemoved(Feedback feedback, int position);


}
