/*
 * Declares a marker annotation with no members, for types only, kept at runtime so reflection can
 * read it.
 */
package com.pelraren.gmsdkplugin.moduletool.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 在虚拟机中保留
@Target(ElementType.TYPE)
public @interface BindEventBus {
}
