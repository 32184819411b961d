package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

/** Stand-in for the Orma library: runs DELETE on the rows matching the collected conditions. */
public abstract class Deleter<Model, D extends Deleter<Model, D>> extends OrmaConditionBase<Model, D> {

    public Deleter(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public Deleter(@NonNull OrmaConditionBase<Model, ?> that) {
        super(that);
    }

    /** Returns the number of deleted rows; without conditions every row is deleted. */
    public int execute() {
        String sql = "DELETE FROM " + getSchema().getEscapedTableName() + getWhereClause();
        return conn.executeUpdateDelete(sql, getWhereArgs().toArray());
    }
}
