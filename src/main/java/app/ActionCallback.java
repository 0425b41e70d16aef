/*
 * Lets a launcher report back to its caller whether its action succeeded or failed.
 */
package app;

/**
 * Told by a launcher when its action has finished, or why it could not be done.
 */
public interface ActionCallback {
    void onActionCompleted();

    void onError(String message);
}
