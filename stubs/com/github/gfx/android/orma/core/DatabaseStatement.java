package com.github.gfx.android.orma.core;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for the Orma library: a compiled SQLite statement that schemas bind values to. */
public class DatabaseStatement {
    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** A null value is bound as SQL NULL, so NOT NULL constraints (or REPLACE defaults) apply. */
    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
