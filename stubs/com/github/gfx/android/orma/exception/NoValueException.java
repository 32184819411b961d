package com.github.gfx.android.orma.exception;

/** Stand-in for the Orma library: thrown when a query or model has no value to return. */
public class NoValueException extends RuntimeException {
    public NoValueException(String message) {
        super(message);
    }
}
