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

    /** Like SQLiteStatement, rejects a null value: the generated code binds NULL with bindNull. */
    public void bindString(int index, String value) {
        statement.bindString(index, value);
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
