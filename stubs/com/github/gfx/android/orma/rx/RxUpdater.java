package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConditionBase;
import com.github.gfx.android.orma.Updater;

/** Stand-in for the Orma library: base of the generated updaters. */
public abstract class RxUpdater<Model, U extends RxUpdater<Model, U>> extends Updater<Model, U> {

    public RxUpdater(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    /** Copies conditions of a relation, or conditions and values of another updater. */
    public RxUpdater(@NonNull OrmaConditionBase<Model, ?> that) {
        super(that);
    }
}
