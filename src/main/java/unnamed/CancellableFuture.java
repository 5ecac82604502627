/*
 * Exposes a ConnectionClient task through the Future interface so callers can cancel it; cancel
 * aborts the task and sets the flag that isCancelled reports.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CancellableFuture implements Future {

	/**
	 * Stays false until the first cancel call.
	 */
	public boolean cancelled;
	public ConnectionClient task;

	public CancellableFuture(ConnectionClient task0) {
		task = task0;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// The flag makes repeat calls skip abort, so the task is aborted only on the first cancel;
		// every call returns true, even after an earlier cancel.
		if (!cancelled){
			task.abort();
			cancelled = true;
		}
		return true;
	}

	@Override
	public Object get() throws InterruptedException, ExecutionException {
		return getResult();
	}

	@Override
	public Object get(long timeout, TimeUnit unit) throws InterruptedException,
			ExecutionException, TimeoutException {
		return getResultTimed();
	}

	public ClientResponse getResult() throws InterruptedException, ExecutionException{
		throw new RuntimeException("NOT SUPPORT!");
	}
	
	public ClientResponse getResultTimed() throws InterruptedException, ExecutionException, TimeoutException{
		throw new RuntimeException("NOT SUPPORT!");
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public boolean isDone() {
		throw new RuntimeException("NOT SUPPORT!");
	}	

}
