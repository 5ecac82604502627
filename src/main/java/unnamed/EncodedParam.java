/*
 * A runtime-retained, documented marker for method parameters that can be read through reflection,
 * with an encoded flag that is false unless set.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER}) //声明注解所修饰的对象范围，这里表示参数
@Retention(RetentionPolicy.RUNTIME)  //注解的生命周期，RUNTIME是JVM在运行期间通过反射获取注解对象信息
@Documented  //声明该注解可以记录进Java文档中

public @interface EncodedParam {
    boolean encoded() default false;

}
