/*
 * Declares four shared int constants: two action codes and two photo wall type codes.
 */
package com.pelraren.zhushou.devices.gmwall;

public class WallConstant
{
    public static final int ACTION_SAVE = 1;
    public static final int ACTION_DELETE = 2;

    public static final int STATIC_PHOTO_WALL = 9001;
    public static final int DYNAMIC_PHOTO_WALL_A = 9002;
}
