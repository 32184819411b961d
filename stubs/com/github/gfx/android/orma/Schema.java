package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.core.DatabaseStatement;

import java.util.List;

/** Stand-in for the Orma library: table metadata and row mapping, implemented by generated code. */
public interface Schema<Model> {
    @NonNull
    Class<Model> getModelClass();

    @NonNull
    ColumnDef<Model, ?> getPrimaryKey();

    @NonNull
    String getTableName();

    @Nullable
    String getTableAlias();

    @NonNull
    String getEscapedTableName();

    @Nullable
    String getEscapedTableAlias();

    @NonNull
    String getSelectFromTableClause();

    @NonNull
    String getCreateTableStatement();

    @NonNull
    List<String> getCreateIndexStatements();

    @NonNull
    String getDropTableStatement();

    @NonNull
    String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId);

    @NonNull
    List<ColumnDef<Model, ?>> getColumns();

    /** Columns for SELECT, in the order newModelFromCursor reads them. */
    @NonNull
    String[] getDefaultResultColumns();

    void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement statement, @NonNull Model model, boolean withoutAutoId);

    @NonNull
    Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Model model, boolean withoutAutoId);

    @NonNull
    ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull Model model, boolean withoutAutoId);

    @NonNull
    Model newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset);
}
