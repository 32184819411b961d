package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

/** Stand-in for the Orma library: a set of conditions on an associated model's table. */
public abstract class AssociationCondition<Model, C extends AssociationCondition<Model, C>> extends OrmaConditionBase<Model, C> {

    public AssociationCondition(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public AssociationCondition(@NonNull OrmaConditionBase<Model, ?> that) {
        super(that);
    }
}
