package com.pelraren.gmzhushou.bean;

import java.util.List;

/**
 * The apps page's recommended apps and games (is_game "1" for a game).
 */
public class YouXi {
    public int code;
    public String message;
    public List<ApplyYouXi> data;
}
