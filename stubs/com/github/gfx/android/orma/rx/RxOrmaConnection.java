package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;

import java.util.List;

/** Stand-in for the Orma library: the connection type shared by the Rx builders. */
public class RxOrmaConnection extends OrmaConnection {
    public RxOrmaConnection(@NonNull OrmaDatabaseBuilderBase<?> builder, @NonNull List<Schema<?>> schemas) {
        super(builder, schemas);
    }
}
