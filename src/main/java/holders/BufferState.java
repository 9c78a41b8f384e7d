/*
 * Immutable pair of a size and a ready flag.
 */
package holders;

public final class BufferState {

    public final int size;
    public final boolean ready;

    public BufferState(int size, boolean ready) {
        this.size = size;
        this.ready = ready;
    }
}
