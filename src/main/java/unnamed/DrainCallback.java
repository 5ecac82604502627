/*
 * Callback contract with two steps: a drain step, and a way to report a Throwable.
 */
package unnamed;

public abstract interface DrainCallback
{

    public abstract void drain();

    public abstract void innerError(Throwable throwable);
}
