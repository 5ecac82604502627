// Stands in for LitePal's org.litepal.annotation.Column: column options read by the stand-in store
// (org.litepal.crud.Store). Without defaultValue the column gets no DEFAULT clause.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;

    boolean nullable() default true;

    String NO_DEFAULT = "\u0000";

    String defaultValue() default NO_DEFAULT;

    boolean ignore() default false;
}
