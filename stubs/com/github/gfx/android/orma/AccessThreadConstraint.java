package com.github.gfx.android.orma;

/** Stand-in for the Orma library: how main-thread database access is treated (only NONE: allowed). */
public enum AccessThreadConstraint {
    NONE
}
