/*
 * Callback receiving a selection as sentence, character and page indices.
 */
package unnamed;

public interface PositionCallback {

    void onSelect(int sentenceIndex, int charIndex, int pageIndex);
}
