/*
 * Value record for one delivery queued by TaskCompleter: owner, listener and result are fixed at
 * construction, and done is the only mutable field.
 */
package task;

public final class PendingTask {

    public final TaskCompleter owner;
    public final TaskListener listener;
    public final Object result;
    public boolean done;

    public PendingTask(TaskCompleter owner, TaskListener listener, Object result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
    }
}
