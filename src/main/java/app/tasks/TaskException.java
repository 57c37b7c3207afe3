package app.tasks;

/**
 * The failure a task reports, with its message.
 */
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
