/* Stand-in for the Weex SDK's com.taobao.weex.annotation.JSMethod (the Weex/uni-app host SDK is not
 * served by Maven Central): marks a module or component method that pages call. */
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    boolean uiThread() default true;

    String alias() default "_";
}
