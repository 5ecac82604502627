/*
 * Links one call frame to the frame of its caller and to its stack trace element.
 */
package unnamed;

public interface CallerFrame {

  CallerFrame getCallerFrame();

  StackTraceElement getStackTraceElement();

}
