/*
 * Declares two no-argument callbacks, execute and execute2, that return nothing.
 */
package unnamed;

public interface Action {

    void execute2();

    void execute();
}
