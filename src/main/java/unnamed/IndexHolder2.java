/*
 * Event object that carries a single mutable integer index.
 */
package unnamed;

public class IndexHolder2 implements BaseEvent {
    public int index;

    public IndexHolder2(int index) {
        this.index = index;
    }
}
