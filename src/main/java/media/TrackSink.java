/*
 * Interface with no methods.
 */
package media;

public interface TrackSink {
}
