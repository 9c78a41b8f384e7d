/*
 * Class with no fields or methods, so it carries no state.
 */
package bytes;

public class DataBuffer {
}
