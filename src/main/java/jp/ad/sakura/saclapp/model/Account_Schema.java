/*
 * Maps the Account model to a SQLite table named Account for the Orma library. It supplies the DDL
 * for the table and its two indexes, the INSERT text, and converters that move each field between
 * an Account, prepared-statement arguments, ContentValues and a Cursor row. Each of the twelve
 * columns is a ColumnDef built in the constructor. The same column order, isSelected first and id
 * last, is repeated in defaultResultColumns, getColumns, the CREATE TABLE and INSERT text,
 * bindArgs, convertToArgs and newModelFromCursor, so positions only line up while all of these
 * agree. getInsertStatement and the converters must get the same withoutAutoId flag so placeholder
 * and value counts match.
 */
package jp.ad.sakura.saclapp.model;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.core.DatabaseStatement;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.List;

/**
 * Implements Orma's Schema for Account; every field is final and set once in the constructor.
 */
public class Account_Schema implements Schema<Account> {
    /**
     * Unaliased instance created during class initialisation; the object returned by
     * Schemas.register is what gets stored, so callers share that registered instance.
     */
    public static final Account_Schema INSTANCE = Schemas.register(new Account_Schema());

    /**
     * {@code id} column.
     */
    public final ColumnDef<Account, Long> id;

    /**
     * {@code isSelected} column.
     */
    public final ColumnDef<Account, Boolean> isSelected;

    /**
     * {@code accountId} column.
     */
    public final ColumnDef<Account, String> accountId;

    /**
     * {@code code} column.
     */
    public final ColumnDef<Account, String> code;

    /**
     * {@code _class} column.
     */
    public final ColumnDef<Account, String> _class;

    /**
     * {@code memberCode} column.
     */
    public final ColumnDef<Account, String> memberCode;

    /**
     * {@code memberClass} column.
     */
    public final ColumnDef<Account, String> memberClass;

    /**
     * {@code accountName} column.
     */
    public final ColumnDef<Account, String> accountName;

    /**
     * {@code isIs1aEnabled} column.
     */
    public final ColumnDef<Account, Boolean> isIs1aEnabled;

    /**
     * {@code selectedZoneId} column.
     */
    public final ColumnDef<Account, String> selectedZoneId;

    /**
     * {@code accessToken} column.
     */
    public final ColumnDef<Account, String> accessToken;

    /**
     * {@code accessTokenSecret} column.
     */
    public final ColumnDef<Account, String> accessTokenSecret;

    /**
     * Qualified column names in the positional order that newModelFromCursor reads, built once in
     * the constructor.
     */
    private final String[] defaultResultColumns;

    /**
     * Alias taken from the parent column path, or null when the schema is used on its own; it
     * drives the AS clause and getEscapedTableAlias.
     */
    @Nullable
    private final String alias;

    /**
     * Builds the unaliased schema by delegating with a null column path.
     */
    public Account_Schema() {
        this(null);
    }

    public Account_Schema(@Nullable Aliases.ColumnPath parentColumnPath) {
        // The alias is set before the columns are built; a null path gives no alias, while a path
        // whose alias is a makes getSelectFromTableClause return `Account` AS `a`.
        this.alias = parentColumnPath != null ? parentColumnPath.getAlias() : null;
        // Primary key column whose flags mark it auto-valued and AUTOINCREMENT, which is what lets
        // inserts leave it out; get and getSerialized both return the raw field because a long
        // needs no conversion for storage.
        this.id = new ColumnDef<Account, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @Override
            @NonNull
            public Long get(@NonNull Account model) {
                return model.id;
            }

            @Override
            @NonNull
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getLong(index);
            }

            @Override
            @NonNull
            public Long getSerialized(@NonNull Account model) {
                return model.id;
            }
        };
        // Indexed boolean column stored as an integer, so getFromCursor maps any nonzero value to
        // true and only 0 to false.
        this.isSelected = new ColumnDef<Account, Boolean>(this, "isSelected", boolean.class, "BOOLEAN", ColumnDef.INDEXED) {
            @Override
            @NonNull
            public Boolean get(@NonNull Account model) {
                return model.isSelected;
            }

            @Override
            @NonNull
            public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getLong(index) != 0;
            }

            @Override
            @NonNull
            public Boolean getSerialized(@NonNull Account model) {
                return model.isSelected;
            }
        };
        // Text column with no flags; get, getFromCursor and getSerialized pass the string through
        // unchanged, and code, _class, memberCode, memberClass and accountName follow the same
        // pattern.
        this.accountId = new ColumnDef<Account, String>(this, "accountId", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.accountId;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.accountId;
            }
        };
        this.code = new ColumnDef<Account, String>(this, "code", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.code;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.code;
            }
        };
        this._class = new ColumnDef<Account, String>(this, "_class", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model._class;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model._class;
            }
        };
        this.memberCode = new ColumnDef<Account, String>(this, "memberCode", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.memberCode;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.memberCode;
            }
        };
        this.memberClass = new ColumnDef<Account, String>(this, "memberClass", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.memberClass;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.memberClass;
            }
        };
        this.accountName = new ColumnDef<Account, String>(this, "accountName", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.accountName;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.accountName;
            }
        };
        // Unlike the columns above, this one reads the model through its isIs1aEnabled() accessor
        // rather than the field, as do selectedZoneId, accessToken and accessTokenSecret.
        this.isIs1aEnabled = new ColumnDef<Account, Boolean>(this, "isIs1aEnabled", boolean.class, "BOOLEAN", 0) {
            @Override
            @NonNull
            public Boolean get(@NonNull Account model) {
                return model.isIs1aEnabled();
            }

            @Override
            @NonNull
            public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getLong(index) != 0;
            }

            @Override
            @NonNull
            public Boolean getSerialized(@NonNull Account model) {
                return model.isIs1aEnabled();
            }
        };
        this.selectedZoneId = new ColumnDef<Account, String>(this, "selectedZoneId", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.getSelectedZoneId();
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.getSelectedZoneId();
            }
        };
        // Flagged INDEXED and UNIQUE, matching the UNIQUE constraint in the CREATE TABLE text and
        // the second index in getCreateIndexStatements; inserting a row whose token already exists
        // is a conflict, and the onConflict choice in getInsertStatement decides the outcome.
        this.accessToken = new ColumnDef<Account, String>(this, "accessToken", String.class, "TEXT", ColumnDef.INDEXED | ColumnDef.UNIQUE) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.getAccessToken();
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.getAccessToken();
            }
        };
        // Text column with no index flags, read and written through the model's getter.
        this.accessTokenSecret = new ColumnDef<Account, String>(this, "accessTokenSecret", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull Account model) {
                return model.getAccessTokenSecret();
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int index) {
                return c.getString(index);
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull Account model) {
                return model.getAccessTokenSecret();
            }
        };

        // Built only after every ColumnDef exists, since it calls getQualifiedName on each; its
        // order must match the cursor offsets in newModelFromCursor, e.g. accountId is second here
        // and is read at offset + 1.
        defaultResultColumns = new String[]{
                this.isSelected.getQualifiedName(),
                this.accountId.getQualifiedName(),
                this.code.getQualifiedName(),
                this._class.getQualifiedName(),
                this.memberCode.getQualifiedName(),
                this.memberClass.getQualifiedName(),
                this.accountName.getQualifiedName(),
                this.isIs1aEnabled.getQualifiedName(),
                this.selectedZoneId.getQualifiedName(),
                this.accessToken.getQualifiedName(),
                this.accessTokenSecret.getQualifiedName(),
                this.id.getQualifiedName(),
        };
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With no alias this yields just `Account`; with alias a it yields `Account` AS `a`.
        return new StringBuilder()
                .append("`Account`")
                .append(this.alias != null ? (" AS `" + this.alias + "`") : "")
                .toString();

    }

    @Nullable
    @Override
    public String getTableAlias() {
        return this.alias;
    }

    /**
     * Bare table name; getEscapedTableName is the backquoted form for SQL text.
     */
    @NonNull
    @Override
    public String getTableName() {
        return "Account";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`Account`";
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Backquotes the alias the same way getSelectFromTableClause does, and stays null when
        // there is no alias.
        return (this.alias != null) ? ("`" + this.alias + "`") : null;
    }


    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Column order matches getColumns and the INSERT column lists; every column is NOT NULL,
        // which convertToArgs checks in advance for the string fields, and id comes last as
        // INTEGER PRIMARY KEY AUTOINCREMENT.
        return "CREATE TABLE `Account` (`isSelected` BOOLEAN NOT NULL, `accountId` TEXT NOT NULL, `code` TEXT NOT NULL, `_class` TEXT NOT NULL DEFAULT none, `memberCode` TEXT NOT NULL, `memberClass` TEXT NOT NULL DEFAULT none, `accountName` TEXT NOT NULL, `isIs1aEnabled` BOOLEAN NOT NULL, `selectedZoneId` TEXT NOT NULL DEFAULT tk1a, `accessToken` TEXT UNIQUE NOT NULL, `accessTokenSecret` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // One index per INDEXED column, isSelected and accessToken; these reference the table, so
        // they must run after the CREATE TABLE statement.
        return Arrays.asList(
                "CREATE INDEX `index_isSelected_on_Account` ON `Account` (`isSelected`)",
                "CREATE INDEX `index_accessToken_on_Account` ON `Account` (`accessToken`)"
        );
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS makes dropping a table that was never created a no-op instead of an error.
        return "DROP TABLE IF EXISTS `Account`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT");
        // Maps the OnConflict constant to SQLite's OR clause; NONE adds nothing, so the table's
        // default conflict handling applies, e.g. REPLACE with withoutAutoId false yields INSERT
        // OR REPLACE INTO `Account` with twelve columns ending in `id`.
        switch (onConflict) {
            case OnConflict.NONE:
                break;
            case OnConflict.ROLLBACK:
                builder.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                builder.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                builder.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                builder.append(" OR IGNORE");
                break;
            case OnConflict.REPLACE:
                builder.append(" OR REPLACE");
                break;
            default:
                // A value outside the six known constants fails here, so no statement with an
                // unknown conflict clause is returned.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // With withoutAutoId, the id column and its placeholder are dropped (11 placeholders
        // instead of 12), leaving id to AUTOINCREMENT.
        if (withoutAutoId) {
            builder.append(" INTO `Account` (`isSelected`,`accountId`,`code`,`_class`,`memberCode`,`memberClass`,`accountName`,`isIs1aEnabled`,`selectedZoneId`,`accessToken`,`accessTokenSecret`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            builder.append(" INTO `Account` (`isSelected`,`accountId`,`code`,`_class`,`memberCode`,`memberClass`,`accountName`,`isIs1aEnabled`,`selectedZoneId`,`accessToken`,`accessTokenSecret`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return builder.toString();
    }


    @NonNull
    @Override
    public Class<Account> getModelClass() {
        return Account.class;
    }

    @Override
    @NonNull
    public ColumnDef<Account, Long> getPrimaryKey() {
        // id is the primary key, matching the PRIMARY_KEY flag set on its ColumnDef.
        return this.id;
    }

    @Override
    @NonNull
    public List<ColumnDef<Account, ?>> getColumns() {
        // Same order as the CREATE TABLE columns and defaultResultColumns; a new list is built on
        // each call.
        return Arrays.<ColumnDef<Account, ?>>asList(
                this.isSelected,
                this.accountId,
                this.code,
                this._class,
                this.memberCode,
                this.memberClass,
                this.accountName,
                this.isIs1aEnabled,
                this.selectedZoneId,
                this.accessToken,
                this.accessTokenSecret,
                this.id
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        // Returns the array held by this schema itself, not a copy, on every call.
        return this.defaultResultColumns;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull Account model, boolean withoutAutoId) {
        // Statement indices are 1-based, so the nth column in the shared order goes to index n;
        // booleans are bound as 1 or 0 to match how getFromCursor decodes them.
        stmt.bindLong(1, model.isSelected ? 1 : 0);
        stmt.bindString(2, model.accountId);
        stmt.bindString(3, model.code);
        stmt.bindString(4, model._class);
        stmt.bindString(5, model.memberCode);
        stmt.bindString(6, model.memberClass);
        stmt.bindString(7, model.accountName);
        stmt.bindLong(8, model.isIs1aEnabled() ? 1 : 0);
        stmt.bindString(9, model.getSelectedZoneId());
        stmt.bindString(10, model.getAccessToken());
        stmt.bindString(11, model.getAccessTokenSecret());
        // Must get the same flag as getInsertStatement's withoutAutoId, since the 11-placeholder
        // statement has no index 12.
        if (!withoutAutoId) {
            stmt.bindLong(12, model.id);
        }
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull Account model, boolean withoutAutoId) {
        // Indices here are 0-based, one below the bindArgs index for the same column; size 11
        // leaves out id, size 12 puts it at index 11.
        Object[] args = new Object[(withoutAutoId ? 11 : 12)];
        args[0] = model.isSelected ? 1 : 0;
        // Each NOT NULL text field is checked before use, so a null throws
        // IllegalArgumentException naming the field instead of reaching the database; checks run
        // in column order, so the first null field is the one reported.
        if (model.accountId == null) {
            throw new IllegalArgumentException("Account.accountId must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.accountId;
        if (model.code == null) {
            throw new IllegalArgumentException("Account.code must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.code;
        if (model._class == null) {
            throw new IllegalArgumentException("Account._class must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model._class;
        if (model.memberCode == null) {
            throw new IllegalArgumentException("Account.memberCode must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = model.memberCode;
        if (model.memberClass == null) {
            throw new IllegalArgumentException("Account.memberClass must not be null, or use @Nullable to declare it as NULL");
        }
        args[5] = model.memberClass;
        if (model.accountName == null) {
            throw new IllegalArgumentException("Account.accountName must not be null, or use @Nullable to declare it as NULL");
        }
        args[6] = model.accountName;
        // Stored as 1 or 0 like isSelected at index 0; primitive booleans need no null check.
        args[7] = model.isIs1aEnabled() ? 1 : 0;
        if (model.getSelectedZoneId() == null) {
            throw new IllegalArgumentException("Account.selectedZoneId must not be null, or use @Nullable to declare it as NULL");
        }
        args[8] = model.getSelectedZoneId();
        if (model.getAccessToken() == null) {
            throw new IllegalArgumentException("Account.accessToken must not be null, or use @Nullable to declare it as NULL");
        }
        args[9] = model.getAccessToken();
        if (model.getAccessTokenSecret() == null) {
            throw new IllegalArgumentException("Account.accessTokenSecret must not be null, or use @Nullable to declare it as NULL");
        }
        args[10] = model.getAccessTokenSecret();
        if (!withoutAutoId) {
            args[11] = model.id;
        }
        return args;
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull Account model, boolean withoutAutoId) {
        // Keys are the bare column names; unlike convertToArgs, booleans are put as Boolean
        // objects and no field is checked for null.
        ContentValues values = new ContentValues();
        values.put("isSelected", model.isSelected);
        values.put("accountId", model.accountId);
        values.put("code", model.code);
        values.put("_class", model._class);
        values.put("memberCode", model.memberCode);
        values.put("memberClass", model.memberClass);
        values.put("accountName", model.accountName);
        values.put("isIs1aEnabled", model.isIs1aEnabled());
        values.put("selectedZoneId", model.getSelectedZoneId());
        values.put("accessToken", model.getAccessToken());
        values.put("accessTokenSecret", model.getAccessTokenSecret());
        // id is left out when withoutAutoId is set, as in the other converters.
        if (!withoutAutoId) {
            values.put("id", model.id);
        }
        return values;
    }

    @Override
    @NonNull
    public Account newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor c, int offset) {
        // Reads by position relative to offset, assuming the cursor holds the columns in
        // defaultResultColumns order; with offset 3, isSelected comes from column 3 and id from
        // column 14.
        Account model = new Account();
        model.isSelected = c.getLong(0 + offset) != 0;
        model.accountId = c.getString(1 + offset);
        model.code = c.getString(2 + offset);
        model._class = c.getString(3 + offset);
        model.memberCode = c.getString(4 + offset);
        model.memberClass = c.getString(5 + offset);
        model.accountName = c.getString(6 + offset);
        // isIs1aEnabled and selectedZoneId are assigned to the fields directly, while the two
        // token values below go through setters.
        model.isIs1aEnabled = c.getLong(7 + offset) != 0;
        model.selectedZoneId = c.getString(8 + offset);
        model.setAccessToken(c.getString(9 + offset));
        model.setAccessTokenSecret(c.getString(10 + offset));
        // id is read last because it is last in the shared column order.
        model.id = c.getLong(11 + offset);
        return model;
    }
}
