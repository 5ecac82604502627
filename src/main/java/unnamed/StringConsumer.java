/*
 * Callback interface whose single method receives a String of text.
 */
package unnamed;

public interface StringConsumer<T> {
    void accept(String text);
}
