/*
 * An Element that also returns an Element for a source row.
 */
package unnamed;

public interface IndexedElementProvider extends Element {

    Element getElement(int srcRow);
}
