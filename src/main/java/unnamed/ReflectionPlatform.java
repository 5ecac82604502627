/*
 * Reflection helper with three variants for interface default methods and parameter naming. The
 * base class reports no method as default, names parameters by one-based position, and throws
 * AssertionError from invokeDefault, which matches its isDefaultMethod never returning true.
 * Java8Platform uses real parameter names when they are available and hands default-method calls
 * to DefaultMethodInvoker. Api24Platform also detects default methods. It invokes them only from
 * API 26 up, throwing UnsupportedOperationException on API 24 and 25, and it keeps the positional
 * parameter labels.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public class ReflectionPlatform {
  public ReflectionPlatform() {
  }

  public boolean isDefaultMethod(Method method) {
    return false;
  }

  public String describeParameter(Method method, int parameterIndex) {
    // parameterIndex is zero-based, so index 0 becomes "parameter #1".
    return "parameter #" + (parameterIndex + 1);
  }

  @Nullable public Object invokeDefault(Method method, Class<?> declaringClass, Object service,
                                 @Nullable Object[] args)
      throws Throwable {
    throw new AssertionError();
  }

  @IgnoreJRERequirement
  public static class Java8Platform extends ReflectionPlatform {
    @Override public String describeParameter(Method method, int parameterIndex) {
      Parameter parameter = method.getParameters()[parameterIndex];
      // isNamePresent is true only when the class file kept parameter names; otherwise the
      // positional label from the base class is used.
      return parameter.isNamePresent()
          ? "parameter '" + parameter.getName() + "'"
          : super.describeParameter(method, parameterIndex);
    }

    @Override public boolean isDefaultMethod(Method method) {
      return method.isDefault();
    }

    @Override public Object invokeDefault(Method method, Class<?> declaringClass, Object service,
                                   @Nullable Object[] args) throws Throwable {
      return DefaultMethodInvoker.invoke(method, declaringClass, service, args);
    }
  }

  @TargetApi(Build.VERSION_CODES.N)
  @IgnoreJRERequirement
  public static final class Api24Platform extends ReflectionPlatform {
      @Override
      public Object invokeDefault(Method method, Class<?> declaringClass, Object service,
                           @Nullable Object[] args) throws Throwable {
          // VERSION_CODES.O is API 26, so devices on API 24 and 25 fall through to the exception.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              return DefaultMethodInvoker.invoke(method, declaringClass, service, args);
          }
          throw new UnsupportedOperationException(
                  "Calling default methods on API 24 and 25 is not supported");
      }

      @Override
      public boolean isDefaultMethod(Method method) {
          return method.isDefault();
      }
  }
}
