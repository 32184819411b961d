package com.github.gfx.android.orma.annotation;

/** Stand-in for the Orma library: marks the primary key field of a model. */
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
