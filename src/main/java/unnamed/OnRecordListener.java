package unnamed;

/**
 * Callback that receives a CompositionContext through its single accept method.
 */
public interface OnRecordListener {

	void accept(CompositionContext compositionContext);

}
