/*
 * Holds the shared "#" separator constant.
 */
package com.pelraren.socket;

public class UdpManager {
	public static final String separator = "#";
}
