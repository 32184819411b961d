package com.github.gfx.android.orma.annotation;

/** Stand-in for the Orma library: marks a model field stored as a column. */
public @interface Column {
    boolean indexed() default false;

    boolean unique() default false;

    String defaultExpr() default "";
}
