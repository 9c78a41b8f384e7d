/*
 * Class with no fields or methods, so it carries no state.
 */
package media;

public class FormatInfo {
}
