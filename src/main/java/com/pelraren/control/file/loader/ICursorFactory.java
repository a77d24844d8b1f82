/*
 * Builds a Cursor from a Context; the path-taking variant returns null unless overridden.
 */
package com.pelraren.control.file.loader;

import android.content.Context;
import android.database.Cursor;

public interface ICursorFactory {
     Cursor buildCursor(Context context);

     default Cursor buildCursor(Context context, String path){return null;}
}
