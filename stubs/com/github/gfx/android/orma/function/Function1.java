package com.github.gfx.android.orma.function;

/** Stand-in for the Orma library: a one-argument function. */
public interface Function1<T, R> {
    R apply(T t);
}
