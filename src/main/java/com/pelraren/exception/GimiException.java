package com.pelraren.exception;

/**
 * Thrown by the projector-system managers when their system service can't be reached
 * (no binder under the service's name) or a native call fails.
 */
public class GimiException extends RuntimeException {

    public GimiException(String message) {
        super(message);
    }
}
