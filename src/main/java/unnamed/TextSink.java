package unnamed;

/**
 * Adds appendText to the callbacks inherited from StreamCallbacksBase.
 */
public interface TextSink extends StreamCallbacksBase {

    /**
     * Appends the given text.
     *
     * @param text
     *         text content to append
     */
    void appendText(String text);
}
