package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

/** Stand-in for the Orma library: supplies a model to be inserted by createModel. */
public interface ModelFactory<Model> {
    @NonNull
    Model call();
}
