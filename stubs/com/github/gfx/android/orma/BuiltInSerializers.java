package com.github.gfx.android.orma;

import java.util.Date;

/** Stand-in for the Orma library: Date columns are stored as epoch milliseconds. */
public class BuiltInSerializers {
    public static long serializeDate(Date date) {
        return date.getTime();
    }

    public static Date deserializeDate(long time) {
        return new Date(time);
    }
}
