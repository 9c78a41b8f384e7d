/*
 * Holds a TextSource for code 19, which copies its text.
 */
package promo;

public final class TextTask {

    public final TextSource source;

    public TextTask(TextSource source) {
        this.source = source;
    }
}
