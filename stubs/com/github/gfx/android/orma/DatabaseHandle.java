package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

import java.util.List;

/** Stand-in for the Orma library: a database object exposing its schemas and connection. */
public interface DatabaseHandle {
    @NonNull
    List<Schema<?>> getSchemas();

    @NonNull
    OrmaConnection getConnection();
}
