/*
 * Declares a paired register and unRegister operation for implementers to provide.
 */
package unnamed;

public interface Registrable {

    void register();

    void unRegister();
}
