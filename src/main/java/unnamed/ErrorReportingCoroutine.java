/*
 * Coroutine that passes uncaught job exceptions to ExceptionReporter with its context and returns
 * true to mark them handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ErrorReportingCoroutine extends BaseCoroutine<Unit> {
  public ErrorReportingCoroutine(CoroutineContext context, boolean used) {
    super(context, true, used);
  }

  @Override
  public boolean handleJobException(Throwable e) {
    ExceptionReporter.report(getContext(), e);
    return true;
  }
}
