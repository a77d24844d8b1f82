package com.pelraren.gmzhushou.bean;

/**
 * A special (a banner entry) of the music page; the page keeps three empty ones.
 */
public class MovieSpecial {
}
