/*
 * Callback handed a completion's result; the tests show it may be called with null.
 */
package task;

public interface TaskListener {

    void onComplete(Object result);
}
