/*
 * Declares a callback that applies an action to a target with one argument.
 */
package unnamed;

public interface TargetedAction extends Callback2 {
	void apply(Target target, Object obj);
}
