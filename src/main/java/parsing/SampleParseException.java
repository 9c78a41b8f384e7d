/*
 * Checked exception with no extra fields or messages.
 */
package parsing;

public class SampleParseException extends Exception {
}
