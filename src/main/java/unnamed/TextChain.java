/*
 * Declares a text node that exposes its text, a following node and a match test.
 */
package unnamed;

public interface TextChain {
    String getText();

    TextChain next();

    boolean matches(String text);

    @Override
    String toString();
}
