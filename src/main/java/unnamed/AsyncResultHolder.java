package unnamed;

import androidx.annotation.NonNull;

/**
 * Wraps a {@link ResultSource} whose result or exception is set by hand.
 *
 * @param <TResult> The type of result held.
 */
public class AsyncResultHolder<TResult> {
	/**
	 * Every setter forwards to this one source. The field is final, so the holder never switches
	 * sources, and it is public, so callers read the result from it directly.
	 */
	public final ResultSource<TResult> source = new ResultSource<>();

	/**
	 * Sets the exception to indicate that the task was faulted.
	 *
	 * @param e The exception to be set.
	 * @return {@literal true} if the exception was set otherwise {@literal false}.
	 */
	public boolean trySetException(@NonNull Exception e) {
		return source.trySetException(e);
	}

	/**
	 * Sets the exception to indicate a task fault.
	 *
	 * @param e The exception to be set.
	 */
	public void setException(@NonNull Exception e) {
		source.setException(e);
	}

	/**
	 * Sets the result of the task.
	 *
	 * @param result The result value.
	 */
	public void setResult(TResult result) {
		source.setResult(result);
	}

	/**
	 * Tries to set the result of the task.
	 *
	 * @param result The result value.
	 * @return {@literal true} if the result was set otherwise {@literal false}.
	 */
	public boolean trySetResult(TResult result) {
		return source.trySetResult(result);
	}
}
