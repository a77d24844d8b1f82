package com.pelraren.gmzhushou.utils;

/**
 * State shared by the older app's screens.
 */
public class Constant {
	/**
	 * True while a projector is connected; the screens then send their choices to it.
	 */
	public static boolean netStatus = false;
}
