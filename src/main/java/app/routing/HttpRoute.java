package app.routing;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Identifies the HTTP route of an endpoint method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HttpRoute {

    /**
     * The HTTP method to be applied to the route path
     */
    String method() ;

    /**
     * The route path
     */
    String path() default "";

    /**
     * Flag indicating that the route expects an HTTP body
     */
    boolean hasBody() default false;
}
