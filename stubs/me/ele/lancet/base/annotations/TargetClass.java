/* Stand-in for the Lancet AOP library's me.ele.lancet.base.annotations.TargetClass: the class a hook targets. */
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface TargetClass {
    String value();

    Scope scope() default Scope.SELF;

    enum Scope { SELF, DIRECT, ALL, LEAF, ALL_CHILDREN }
}
