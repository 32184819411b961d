package com.github.gfx.android.orma;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Orma library: runs UPDATE on the rows matching the collected conditions.
 * contents maps escaped column names ("`isSelected`") to new values, all bound as parameters.
 */
public abstract class Updater<Model, U extends Updater<Model, U>> extends OrmaConditionBase<Model, U> {
    protected final ContentValues contents = new ContentValues();

    public Updater(@NonNull OrmaConnection conn) {
        super(conn);
    }

    /** Copies the conditions of a relation, or the conditions and values of another updater. */
    public Updater(@NonNull OrmaConditionBase<Model, ?> that) {
        super(that);
        if (that instanceof Updater) {
            contents.putAll(((Updater<?, ?>) that).contents);
        }
    }

    @SuppressWarnings("unchecked")
    public U putAll(@NonNull ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    /** Returns the number of updated rows. */
    public int execute() {
        if (contents.size() == 0) {
            throw new IllegalStateException("No column to update");
        }
        StringBuilder sql = new StringBuilder("UPDATE ").append(getSchema().getEscapedTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (Map.Entry<String, Object> entry : contents.valueSet()) {
            sql.append(args.isEmpty() ? "" : ", ").append(entry.getKey()).append(" = ?");
            args.add(entry.getValue());
        }
        sql.append(getWhereClause());
        args.addAll(getWhereArgs());
        return conn.executeUpdateDelete(sql.toString(), args.toArray());
    }
}
