/*
 * Single-method hook that receives one String message, such as a response body or a JSON result.
 */
package com.pelraren.control.curtain;

public interface Callback {
    void handle(String msg);
}
