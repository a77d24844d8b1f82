package com.pelraren.gmzhushou.bean;

import java.util.List;

/**
 * The apps installed on the projector, as its app list answers.
 */
public class App {
	public int code;
	public String message;
	public List<Appitem> appList;
}
