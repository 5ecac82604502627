package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP数据接口方法注解
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpEndpoint {
    /**
     * 数据接口的路径
     */
    String path() default "";

    /**
     * 数据接口请求的方式 如 GET、POST 等
     */
    String method();

    /**
     * 数据接口请求是否需要请求体
     */
    boolean hasBody() default false;
}
