/*
 * Called by code 12 on each clock tick, before the views are updated.
 */
package common;

public interface TickListener {

    void onTick();
}
