package com.pelraren.socket;

/**
 * The older app's link to the projector. What the photo pages use of it: the separator between a
 * file's id and its path in the phone's file server URLs (http://phone:port/id#path), the form
 * that the phone's file server (com.pelraren.control.http.server.HttpServer) serves.
 */
public class UdpManager {
	public static final String separator = "#";
}
