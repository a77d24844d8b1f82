/*
 * Callback with two outcomes: a positive result carrying a boolean flag, or a negative result.
 */
package com.pelraren.Mirrorscreen.sender;

public interface OnTcpReadListener {

    void isPelrarenMirror(boolean isPelrarenCast);
    void isNotPelrarenMirror();

}
