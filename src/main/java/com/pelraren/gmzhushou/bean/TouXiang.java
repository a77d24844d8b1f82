/*
 * Declares an empty class with no fields or methods.
 */
package com.pelraren.gmzhushou.bean;

public class TouXiang {
}
