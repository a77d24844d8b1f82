/* Stand-in for the Lancet AOP library's me.ele.lancet.base.annotations.Proxy: names the method a hook replaces. */
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Proxy {
    String value();
}
