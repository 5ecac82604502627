package unnamed;

/** A function that takes no arguments.
 *
 */
public abstract class NullaryFunction implements BlockFactory{
	@Override
	public final Marker4 evaluate(Marker4[] args, int srcRow, int srcCol) {
		// Any argument at all yields the argument-count error, and create is not called.
		if (args.length != 0) 
			return EvalErrors.ARGUMENT_COUNT;
		return this.create(srcRow, srcCol);
	}
}
