package com.github.gfx.android.orma.annotation;

/** Stand-in for the Orma library: marks a model class that has a table. */
public @interface Table {
}
