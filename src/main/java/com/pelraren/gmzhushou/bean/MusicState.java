package com.pelraren.gmzhushou.bean;

/**
 * The device's play state: 1 playing, 2 stopped.
 */
public class MusicState {
	private int a;

	public MusicState(int a) {
		this.a = a;
	}

	public int getA() {
		return a;
	}
}
