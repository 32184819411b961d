package com.github.gfx.android.orma.rx;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConditionBase;
import com.github.gfx.android.orma.Selector;

/** Stand-in for the Orma library: base of the generated selectors. */
public abstract class RxSelector<Model, S extends RxSelector<Model, S>> extends Selector<Model, S> {

    public RxSelector(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    /** Copies conditions and orderings of a relation or another selector. */
    public RxSelector(@NonNull OrmaConditionBase<Model, ?> that) {
        super(that);
    }
}
