package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.core.DatabaseStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Orma library: a prepared INSERT (the schema's getInsertStatement) into which
 * each model is bound with the schema's bindArgs.
 */
public class Inserter<Model> {
    protected final OrmaConnection conn;
    protected final Schema<Model> schema;
    private final boolean withoutAutoId;
    private final DatabaseStatement statement;

    public Inserter(@NonNull OrmaConnection conn, @NonNull Schema<Model> schema,
                    @OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        this.conn = conn;
        this.schema = schema;
        this.withoutAutoId = withoutAutoId;
        this.statement = new DatabaseStatement(
                conn.getWritableDatabase().compileStatement(schema.getInsertStatement(onConflictAlgorithm, withoutAutoId)));
    }

    /** Inserts one model and returns its row id (-1 if ignored by OR IGNORE). */
    public synchronized long execute(@NonNull Model model) {
        statement.clearBindings();
        schema.bindArgs(conn, statement, model, withoutAutoId);
        return statement.executeInsert();
    }

    public long executeAndClose(@NonNull Model model) {
        try {
            return execute(model);
        } finally {
            close();
        }
    }

    /** Inserts all models in one transaction and returns their row ids in order. */
    @NonNull
    public List<Long> executeAll(@NonNull final Iterable<Model> models) {
        final List<Long> rowIds = new ArrayList<>();
        conn.transactionSync(new Runnable() {
            @Override
            public void run() {
                for (Model model : models) {
                    rowIds.add(execute(model));
                }
            }
        });
        return rowIds;
    }

    public void close() {
        statement.close();
    }
}
