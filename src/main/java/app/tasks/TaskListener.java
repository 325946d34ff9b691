/*
 * Listener told when a task completes or its integer status changes.
 */
package app.tasks;

public interface TaskListener {
    void onComplete();

    void onStatusChanged(int status);
}
