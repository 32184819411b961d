/*
 * Opens the database through SQLiteOpenHelper at a fixed version 1 with an empty onUpgrade, so in
 * this stub a changed schema never alters tables already in the file, unlike Orma, which migrates
 * them by comparing the stored schema with the new one; the builder's main-thread access settings
 * are also never checked here.
 */
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.exception.NoValueException;

import java.util.List;

/**
 * Stand-in for the Orma library: owns the SQLite database file. The tables and indexes of all
 * schemas are created when the file is first created; later opens reuse the stored rows.
 */
public class OrmaConnection {
    private final SQLiteOpenHelper helper;
    private final List<Schema<?>> schemas;

    public OrmaConnection(@NonNull OrmaDatabaseBuilderBase<?> builder, @NonNull final List<Schema<?>> schemas) {
        this.schemas = schemas;
        this.helper = new SQLiteOpenHelper(builder.context, builder.name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String statement : schema.getCreateIndexStatements()) {
                        db.execSQL(statement);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @NonNull
    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public void transactionSync(@NonNull Runnable task) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        runInTransaction(db, task);
    }

    public void transactionNonExclusiveSync(@NonNull Runnable task) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        runInTransaction(db, task);
    }

    private static void runInTransaction(SQLiteDatabase db, Runnable task) {
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes every row of every table, in one transaction. */
    public void deleteAll() {
        transactionSync(new Runnable() {
            @Override
            public void run() {
                for (Schema<?> schema : schemas) {
                    getWritableDatabase().execSQL("DELETE FROM " + schema.getEscapedTableName());
                }
            }
        });
    }

    /** Inserts the factory's model and returns the row as read back from the table. */
    @NonNull
    public <Model> Model createModel(@NonNull Schema<Model> schema, @NonNull ModelFactory<Model> factory) {
        long rowId = new Inserter<>(this, schema, OnConflict.NONE, true).executeAndClose(factory.call());
        return findByRowId(schema, rowId);
    }

    /** Inserts values whose keys are (escaped) column names; returns the new row id or -1. */
    public long insert(@NonNull Schema<?> schema, @NonNull ContentValues values, @OnConflict int onConflictAlgorithm) {
        return getWritableDatabase().insertWithOnConflict(schema.getEscapedTableName(), null, values, onConflictAlgorithm);
    }

    @NonNull
    public <Model> Model findByRowId(@NonNull Schema<Model> schema, long rowId) {
        String sql = "SELECT " + String.join(", ", schema.getDefaultResultColumns())
                + " FROM " + schema.getSelectFromTableClause() + " WHERE `_rowid_` = ?";
        try (Cursor cursor = rawQuery(sql, new Object[]{rowId})) {
            if (!cursor.moveToFirst()) {
                throw new NoValueException("No " + schema.getTableName() + " row with rowid " + rowId);
            }
            return schema.newModelFromCursor(this, cursor, 0);
        }
    }

    /** Runs a query with typed bind args (Long, Double, String, Boolean as 1/0, byte[], null). */
    @NonNull
    public Cursor rawQuery(@NonNull String sql, @NonNull final Object[] args) {
        return getWritableDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                bind(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    /** Runs an UPDATE or DELETE with typed bind args and returns the number of affected rows. */
    public int executeUpdateDelete(@NonNull String sql, @NonNull Object[] args) {
        SQLiteStatement statement = getWritableDatabase().compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                bind(statement, i + 1, args[i]);
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Boolean) {
            program.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            program.bindBlob(index, (byte[]) value);
        } else {
            program.bindString(index, value.toString());
        }
    }
}
