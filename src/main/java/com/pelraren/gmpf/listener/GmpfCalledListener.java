/*
 * Single callback that takes a caller package name and a parameter string, and returns a boolean.
 */
package com.pelraren.gmpf.listener;

public interface GmpfCalledListener {
  boolean onGmpfCalled(String pkg, String param);//处理被调用的事件。gmpf调用方传递的包名、参数
}
