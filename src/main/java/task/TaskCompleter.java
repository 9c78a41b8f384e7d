/*
 * Each complete call wraps its result in a PendingTask, adds it to pendingTasks and posts a
 * type-22 DispatchRunnable for it; the tests show that runnable delivering the result and removing
 * the task from the list.
 */
package task;

import androidx.media3.exoplayer.mediacodec.DispatchRunnable;

import com.fongmi.android.tw.App;

import java.util.ArrayList;
import java.util.List;

public final class TaskCompleter {

    public final TaskListener listener;
    public final List<PendingTask> pendingTasks = new ArrayList<>();

    public TaskCompleter(TaskListener listener) {
        this.listener = listener;
    }

    public void complete(Object result) {
        // The listener is copied into each task unchecked; the tests show a null listener still
        // lets the list drain.
        PendingTask task = new PendingTask(this, listener, result);
        pendingTasks.add(task);
        App.post(new DispatchRunnable(22, task));
    }
}
