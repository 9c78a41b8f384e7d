/*
 * Class with no fields or methods, so it carries no state.
 */
package app.sample;

public class TrackState {
}
