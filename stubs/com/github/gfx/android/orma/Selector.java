package com.github.gfx.android.orma;

import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.exception.NoValueException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the Orma library: runs SELECT queries built from the collected conditions and
 * orderings, mapping rows with the schema's newModelFromCursor.
 */
public abstract class Selector<Model, S extends Selector<Model, S>> extends OrmaConditionBase<Model, S>
        implements Iterable<Model> {

    public Selector(@NonNull OrmaConnection conn) {
        super(conn);
    }

    public Selector(@NonNull OrmaConditionBase<Model, ?> that) {
        super(that);
    }

    /** Number of matching rows (orderings do not matter). */
    public int count() {
        String sql = "SELECT COUNT(*) FROM " + getSchema().getSelectFromTableClause() + getWhereClause();
        try (Cursor cursor = conn.rawQuery(sql, getWhereArgs().toArray())) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** All matching rows in query order. */
    @NonNull
    public List<Model> toList() {
        return query(-1, 0);
    }

    /** The row at position (0-based) in query order, or null if there are fewer rows. */
    @Nullable
    public Model get(int position) {
        List<Model> rows = query(1, position);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first row; throws NoValueException when nothing matches. */
    @NonNull
    public Model value() {
        Model model = get(0);
        if (model == null) {
            throw new NoValueException("Expected a " + getSchema().getTableName() + " row but none matched");
        }
        return model;
    }

    @NonNull
    @Override
    public Iterator<Model> iterator() {
        return toList().iterator();
    }

    private List<Model> query(long limit, long offset) {
        Schema<Model> schema = getSchema();
        List<Object> args = new ArrayList<>(getWhereArgs());
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(String.join(", ", schema.getDefaultResultColumns()))
                .append(" FROM ").append(schema.getSelectFromTableClause())
                .append(getWhereClause()).append(getOrderByClause());
        if (limit >= 0) {
            sql.append(" LIMIT ? OFFSET ?");
            args.add(limit);
            args.add(offset);
        }
        List<Model> rows = new ArrayList<>();
        try (Cursor cursor = conn.rawQuery(sql.toString(), args.toArray())) {
            while (cursor.moveToNext()) {
                rows.add(schema.newModelFromCursor(conn, cursor, 0));
            }
        }
        return rows;
    }
}
