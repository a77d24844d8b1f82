/*
 * Declares a member-less type annotation kept at runtime, so it can be found by reflection.
 */
package com.pelraren.gmsdkplugin.moduletool.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // 在虚拟机中保留
@Target(ElementType.TYPE)
public @interface RegisterDeviceConnect {

}
