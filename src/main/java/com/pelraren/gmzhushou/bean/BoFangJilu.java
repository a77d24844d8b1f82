package com.pelraren.gmzhushou.bean;

/** The event posted when an episode is played, so the play record is refreshed. */
public class BoFangJilu {
	public String msg;

	public BoFangJilu(String msg) {
		this.msg = msg;
	}
}
