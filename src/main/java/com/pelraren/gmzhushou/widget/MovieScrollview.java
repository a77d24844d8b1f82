/*
 * Declares an empty class with no fields or methods.
 */
package com.pelraren.gmzhushou.widget;

public class MovieScrollview {
}
