package com.github.gfx.android.orma;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;

/**
 * Stand-in for the Orma library: one column of a schema. Generated schemas subclass it to read
 * the value from a model (get, getSerialized) or from a cursor (getFromCursor).
 */
public abstract class ColumnDef<Model, T> {
    public static final int PRIMARY_KEY = 1;
    public static final int AUTO_VALUE = 1 << 1;
    public static final int AUTOINCREMENT = 1 << 2;
    public static final int INDEXED = 1 << 3;
    public static final int UNIQUE = 1 << 4;

    public final Schema<Model> schema;
    public final String name;
    public final Type type;
    public final String storageType;
    public final int flags;

    public ColumnDef(Schema<Model> schema, String name, Type type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    @NonNull
    public abstract T get(@NonNull Model model);

    /** The value as stored in the database (e.g. a Long for a Date column). */
    @NonNull
    public abstract Object getSerialized(@NonNull Model model);

    @NonNull
    public abstract T getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index);

    @NonNull
    public String getEscapedName() {
        return "`" + name + "`";
    }

    /** The name prefixed by the table alias if the schema has one, else by the table name. */
    @NonNull
    public String getQualifiedName() {
        String alias = schema.getEscapedTableAlias();
        return (alias != null ? alias : schema.getEscapedTableName()) + "." + getEscapedName();
    }

    @NonNull
    public OrderSpec<Model> orderInAscending() {
        return new OrderSpec<>(this, true);
    }

    @NonNull
    public OrderSpec<Model> orderInDescending() {
        return new OrderSpec<>(this, false);
    }
}
