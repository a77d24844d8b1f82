/*
 * Holds no members; it is an empty utility class.
 */
package com.pelraren.networklib.util;

public class RxUtils {

}
