/*
 * A documented method annotation, kept at runtime, that lists name strings and has a flag, false
 * by default, that allows non-ASCII values.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodNames {
  String[] value();

  boolean allowUnsafeNonAsciiValues() default false;
}
