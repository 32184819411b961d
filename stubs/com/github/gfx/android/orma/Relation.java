package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;

/**
 * Stand-in for the Orma library: a table with conditions and orderings, from which selectors,
 * updaters and deleters inherit them, and from which inserters are made.
 */
public abstract class Relation<Model, R extends Relation<Model, R>> extends OrmaConditionBase<Model, R> {

    public Relation(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public Relation(@NonNull Relation<Model, ?> that) {
        super(that);
    }

    @NonNull
    public abstract Selector<Model, ?> selector();

    @NonNull
    public abstract Updater<Model, ?> updater();

    @NonNull
    public abstract Deleter<Model, ?> deleter();

    /** Updates the model's row if it exists, else inserts it; returns the stored row. */
    @NonNull
    public abstract Model upsertWithoutTransaction(@NonNull Model model);

    /** An inserter using the given conflict algorithm, leaving auto-assigned ids to SQLite. */
    @NonNull
    public Inserter<Model> inserter(@OnConflict int onConflictAlgorithm) {
        return new Inserter<>(conn, getSchema(), onConflictAlgorithm, true);
    }
}
