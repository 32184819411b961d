package com.github.gfx.android.orma.annotation;

/**
 * Stand-in for the Orma library: conflict algorithms for INSERT. The values equal
 * SQLiteDatabase.CONFLICT_*, so either set of constants may be passed.
 */
public @interface OnConflict {
    int NONE = 0;
    int ROLLBACK = 1;
    int ABORT = 2;
    int FAIL = 3;
    int IGNORE = 4;
    int REPLACE = 5;
}
