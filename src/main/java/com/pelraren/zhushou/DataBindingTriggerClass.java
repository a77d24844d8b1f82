/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelraren.zhushou;

public class DataBindingTriggerClass {
}
