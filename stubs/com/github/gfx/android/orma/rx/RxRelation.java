/*
 * Constructors only pass their argument on to Relation; inserter gives RxInserter the connection,
 * schema, conflict algorithm and true.
 */
package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Relation;
import com.github.gfx.android.orma.annotation.OnConflict;

/** Stand-in for the Orma library: a relation whose inserters are RxInserters. */
public abstract class RxRelation<Model, R extends RxRelation<Model, R>> extends Relation<Model, R> {

    public RxRelation(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    public RxRelation(@NonNull RxRelation<Model, ?> that) {
        super(that);
    }

    @NonNull
    @Override
    public RxInserter<Model> inserter(@OnConflict int onConflictAlgorithm) {
        return new RxInserter<>(conn, getSchema(), onConflictAlgorithm, true);
    }
}
