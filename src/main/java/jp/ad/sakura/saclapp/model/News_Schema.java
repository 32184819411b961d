/*
 * Describes the News table to the ORM: its name, CREATE TABLE and index SQL, insert SQL, and how
 * each News field maps to a column. Entities go to the database through bindArgs, convertToArgs or
 * convertToContentValues, and come back through newModelFromCursor. All of these use one column
 * order: category, title, link, description, pubDate. The constructor builds one ColumnDef per
 * column, optionally under a table alias, then caches their qualified names as the default select
 * list. News_Relation and News_Deleter hold a News_Schema and pass its category and pubDate
 * ColumnDefs into their WHERE and ORDER BY clauses.
 */
package jp.ad.sakura.saclapp.model;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.BuiltInSerializers;
import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.core.DatabaseStatement;
import com.github.gfx.android.orma.exception.NoValueException;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * An class to manage schema information
 */
public class News_Schema implements Schema<News> {
    /**
     * Shared unaliased schema, built by the no-argument constructor and passed through
     * Schemas.register when the class loads.
     */
    public static final News_Schema INSTANCE = Schemas.register(new News_Schema());

    /**
     * Stands for SQLite's implicit rowid, since the CREATE TABLE statement declares no key column;
     * getPrimaryKey returns it, but reading it from a News object throws.
     */
    @NonNull
    public final ColumnDef<News, Long> _rowid_;

    @NonNull
    public final ColumnDef<News, String> category;

    @NonNull
    public final ColumnDef<News, String> title;

    @NonNull
    public final ColumnDef<News, String> link;

    @NonNull
    public final ColumnDef<News, String> description;

    /**
     * Declared with Date as its model type, but stored as an INTEGER through serializeDate; date
     * filters in the relation and deleter serialize their arguments the same way, so comparisons
     * run on numbers.
     */
    @NonNull
    public final ColumnDef<News, Date> pubDate;

    /**
     * Filled once by the constructor and returned as is by getDefaultResultColumns, in the same
     * five-column order that newModelFromCursor reads.
     */
    private final String[] defaultResultColumns;

    /**
     * Null for the unaliased schema; otherwise taken from the ColumnPath given to the constructor.
     */
    @Nullable
    private final String alias;

    @NonNull
    @Override
    public Class<News> getModelClass() {
        return News.class;
    }

    @NonNull
    @Override
    public ColumnDef<News, Long> getPrimaryKey() {
        return _rowid_;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "News";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // For example, alias n yields `n`; with no alias the result is null, not an empty string.
        return alias != null ? "`" + alias + "`" : null;
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`News`";
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Every column but the @Nullable pubDate is NOT NULL. pubDate is INTEGER because dates
        // are stored in serialized form.
        return "CREATE TABLE `News` (`category` TEXT NOT NULL, `title` TEXT NOT NULL, `link` TEXT NOT NULL, `description` TEXT NOT NULL, `pubDate` INTEGER)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // These two indexes match the ColumnDef.INDEXED flag set only on category and pubDate in
        // the constructor.
        return Arrays.asList(
            "CREATE INDEX `index_category_on_News` ON `News` (`category`)",
            "CREATE INDEX `index_pubDate_on_News` ON `News` (`pubDate`)"
        );
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `News`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean withoutAutoId) {
        // For example, IGNORE yields INSERT OR IGNORE INTO `News` (...) VALUES (?,?,?,?,?). The
        // withoutAutoId flag never changes the statement.
        StringBuilder builder = new StringBuilder();
        builder.append("INSERT");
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
            // Any value other than the six listed cases throws here, before any SQL text is
            // returned.
            throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        builder.append(" INTO `News`");
        // The bind indices 1 to 5 in bindArgs and the args slots 0 to 4 in convertToArgs depend on
        // this column order.
        builder.append(" (`category`,`title`,`link`,`description`,`pubDate`)");
        builder.append(" VALUES (?,?,?,?,?)");
        return builder.toString();
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // For example, alias n gives `News` AS `n`, so qualified column names can refer to the
        // alias.
        return "`News`" + (alias != null ? " AS `" + alias + "`" : "");
    }

    @NonNull
    @Override
    public List<ColumnDef<News, ?>> getColumns() {
        // _rowid_ is left out; only the five stored columns are listed, in insert order.
        return Arrays.asList(
            this.category,
            this.title,
            this.link,
            this.description,
            this.pubDate
        );
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull DatabaseStatement stmt, @NonNull News entity, boolean withoutAutoId) {
        // Bind indices are 1-based and follow the insert statement's column order. Unlike
        // convertToArgs, this method checks only the nullable pubDate, and Android's bindString
        // rejects a null value.
        stmt.bindString(1, entity.category);
        stmt.bindString(2, entity.title);
        stmt.bindString(3, entity.link);
        stmt.bindString(4, entity.description);
        // A null pubDate is bound as SQL NULL, which the nullable INTEGER column accepts.
        if (entity.pubDate != null) {
            stmt.bindLong(5, BuiltInSerializers.serializeDate(entity.pubDate));
        } else {
            stmt.bindNull(5);
        }
    }
    
    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull News entity, boolean withoutAutoId) {
        // Each field is checked before its slot is filled, so the first null in column order
        // decides which exception message is thrown.
        Object[] args = new Object[5];
        if (entity.category == null) {
            throw new IllegalArgumentException("News.category must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = entity.category;
        if (entity.title == null) {
            throw new IllegalArgumentException("News.title must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = entity.title;
        if (entity.link == null) {
            throw new IllegalArgumentException("News.link must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = entity.link;
        if (entity.description == null) {
            throw new IllegalArgumentException("News.description must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = entity.description;
        if (entity.pubDate == null) {
            throw new IllegalArgumentException("News.pubDate must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = BuiltInSerializers.serializeDate(entity.pubDate);
        return args;
    }

    @NonNull
    @Override
    public ContentValues convertToContentValues(@NonNull OrmaConnection conn, @NonNull News entity, boolean withoutAutoId) {
        // Keys are bare column names without backticks, and this path makes no null checks of its
        // own.
        ContentValues values = new ContentValues();
        values.put("category", entity.category);
        values.put("title", entity.title);
        values.put("link", entity.link);
        values.put("description", entity.description);
        values.put("pubDate", BuiltInSerializers.serializeDate(entity.pubDate));
        return values;
    }

    @NonNull
    @Override
    public News newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnOffset) {
        // columnOffset lets a row be read when the News columns do not start at index 0; with
        // offset 3, category is read from index 3 and pubDate from index 7.
        News entity = new News();
        entity.category = cursor.getString(columnOffset + 0);
        entity.title = cursor.getString(columnOffset + 1);
        entity.link = cursor.getString(columnOffset + 2);
        entity.description = cursor.getString(columnOffset + 3);
        // The isNull check turns a NULL pubDate into a null Date instead of deserializing a
        // number.
        entity.pubDate = cursor.isNull(columnOffset + 4) ? null : BuiltInSerializers.deserializeDate(cursor.getLong(columnOffset + 4));
        return entity;
    }


    /**
     * Create a schema
     */
    public News_Schema() {
        // Delegates with a null path, so alias stays null and names are unqualified by any alias.
        this(null);
    }

    public News_Schema(@Nullable Aliases.ColumnPath path) {
        // The alias is set first, so it is already in place when the ColumnDefs below are created
        // with this schema.
        this.alias = path != null ? path.getAlias() : null;
        // Flagged as primary key and auto value; getSerialized and get throw NoValueException
        // because News has no field for it, so only getFromCursor can produce a value.
        this._rowid_ = new ColumnDef<News, Long>(this, "_rowid_", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE) {
            @NonNull
            @Override
            public Long getSerialized(@NonNull News m) {
                throw new NoValueException("Missing @PrimaryKey definition");
            }
            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getLong(index);
            }
            @NonNull
            @Override
            public Long get(@NonNull News m) {
                throw new NoValueException("Missing @PrimaryKey definition");
            }
        };
        // The INDEXED flag matches index_category_on_News, the same column that the relation's and
        // deleter's category filters target.
        this.category = new ColumnDef<News, String>(this, "category", String.class, "TEXT", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public String getSerialized(@NonNull News m) {
                return m.category;
            }
            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
            @NonNull
            @Override
            public String get(@NonNull News m) {
                return m.category;
            }
        };
        // Flag value 0 marks a plain column with no index, key or auto-value flag.
        this.title = new ColumnDef<News, String>(this, "title", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String getSerialized(@NonNull News m) {
                return m.title;
            }
            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
            @NonNull
            @Override
            public String get(@NonNull News m) {
                return m.title;
            }
        };
        this.link = new ColumnDef<News, String>(this, "link", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String getSerialized(@NonNull News m) {
                return m.link;
            }
            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
            @NonNull
            @Override
            public String get(@NonNull News m) {
                return m.link;
            }
        };
        this.description = new ColumnDef<News, String>(this, "description", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String getSerialized(@NonNull News m) {
                return m.description;
            }
            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
            @NonNull
            @Override
            public String get(@NonNull News m) {
                return m.description;
            }
        };
        // getSerialized returns the Long form stored in the table, while get returns the Date held
        // by the model; getFromCursor deserializes the stored long directly, without the isNull
        // check newModelFromCursor makes.
        this.pubDate = new ColumnDef<News, Date>(this, "pubDate", Date.class, "INTEGER", ColumnDef.INDEXED) {
            @NonNull
            @Override
            public Long getSerialized(@NonNull News m) {
                return BuiltInSerializers.serializeDate(m.pubDate);
            }
            @NonNull
            @Override
            public Date getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return BuiltInSerializers.deserializeDate(cursor.getLong(index));
            }
            @NonNull
            @Override
            public Date get(@NonNull News m) {
                return m.pubDate;
            }
        };

        // Built only after every ColumnDef exists, since each entry comes from getQualifiedName;
        // the capacity matches the five stored columns.
        ArrayList<String> columnList = new ArrayList<>(5);
        columnList.add(this.category.getQualifiedName());
        columnList.add(this.title.getQualifiedName());
        columnList.add(this.link.getQualifiedName());
        columnList.add(this.description.getQualifiedName());
        columnList.add(this.pubDate.getQualifiedName());
        this.defaultResultColumns = columnList.toArray(new String[columnList.size()]);
    }

}
