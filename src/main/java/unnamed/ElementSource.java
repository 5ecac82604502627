/*
 * Exposes indexed access to Child elements together with their count.
 */
package unnamed;

public interface ElementSource {
    Child getChild(int index);

    int count();
}
