package com.github.gfx.android.orma.annotation;

/**
 * Stand-in for the Orma library: marks a class with static serialize/deserialize methods that
 * map targetType to a storable serializedType.
 */
public @interface StaticTypeAdapter {
    Class<?> targetType();

    Class<?> serializedType();
}
