package com.pelraren.gmzhushou.bean;

/**
 * The event that the song list's position changed (the main screen's bar takes it).
 */
public class MusicPostion {
}
