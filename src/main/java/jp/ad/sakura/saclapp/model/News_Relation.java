package jp.ad.sakura.saclapp.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.BuiltInSerializers;
import com.github.gfx.android.orma.function.Function1;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

/**
 * An abstract relation.
 */
public class News_Relation extends RxRelation<News, News_Relation> {
    /**
     * Shared with every deleter, selector and updater made from this relation.
     */
    final News_Schema schema;

    @NonNull
    @Override
    public News_Schema getSchema() {
        return schema;
    }

    /**
     * Create a relation.
     *
     * @param connection an orma's connection
     * @param schema a schema descriptor of News
     */
    public News_Relation(RxOrmaConnection connection, News_Schema schema) {
        super(connection);

        this.schema = schema;
    }

    /**
     * Upserting is not available because News has no primary key declared.
     *
     * @param element a model object to upsert.
     * @throws UnsupportedOperationException always
     */
    @NonNull
    @Override
    public News upsertWithoutTransaction(@NonNull News element) {
        // News declares no primary key, only SQLite's implicit rowid, so nothing can decide
        // between insert and update. Every call throws.
        throw new UnsupportedOperationException("upsert is not supported because of missing @PrimaryKey");
    }

    /**
     * Add "category = ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryEq(@NonNull String value) {
        return where(this.schema.category, "=", value);
    }

    /**
     * Add "category >= ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryGe(@NonNull String value) {
        return where(this.schema.category, ">=", value);
    }

    /**
     * Add "category GLOB ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryGlob(@NonNull String value) {
        return where(this.schema.category, "GLOB", value);
    }

    /**
     * Add "category > ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryGt(@NonNull String value) {
        return where(this.schema.category, ">", value);
    }

    /**
     * Add "category IN (?)" expression to "WHERE" clause.
     *
     * @param values field values to match
     */
    @NonNull
    public News_Relation categoryIn(@NonNull Collection<String> values) {
        // false builds IN, while categoryNotIn passes true to build NOT IN.
        return in(false, this.schema.category, values);
    }

    /**
     * Add "category <= ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryLe(@NonNull String value) {
        return where(this.schema.category, "<=", value);
    }

    /**
     * Add "category LIKE ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryLike(@NonNull String value) {
        // LIKE uses % and _ as wildcards and, by default in SQLite, ignores ASCII case. GLOB is
        // case-sensitive.
        return where(this.schema.category, "LIKE", value);
    }

    /**
     * Add "category < ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryLt(@NonNull String value) {
        return where(this.schema.category, "<", value);
    }

    /**
     * Add "category <> ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryNotEq(@NonNull String value) {
        return where(this.schema.category, "<>", value);
    }

    /**
     * Add "category NOT GLOB ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryNotGlob(@NonNull String value) {
        return where(this.schema.category, "NOT GLOB", value);
    }

    /**
     * Add "category NOT IN (?)" expression to "WHERE" clause.
     *
     * @param values field values to match
     */
    @NonNull
    public News_Relation categoryNotIn(@NonNull Collection<String> values) {
        return in(true, this.schema.category, values);
    }

    /**
     * Add "category NOT LIKE ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation categoryNotLike(@NonNull String value) {
        return where(this.schema.category, "NOT LIKE", value);
    }

    /**
     * Add "ORDER BY category ASC" expression to the query.
     */
    @NonNull
    public News_Relation orderByCategoryAsc() {
        // category is indexed (see News_Schema), and SQLite can use that index for this ordering.
        return orderBy(this.schema.category.orderInAscending());
    }

    /**
     * Add "ORDER BY category DESC" expression to the query.
     */
    @NonNull
    public News_Relation orderByCategoryDesc() {
        return orderBy(this.schema.category.orderInDescending());
    }

    /**
     * Add "ORDER BY pubDate ASC" expression to the query.
     */
    @NonNull
    public News_Relation orderByPubDateAsc() {
        // Rows sort by the serialized INTEGER stored in pubDate, not by a Date object.
        return orderBy(this.schema.pubDate.orderInAscending());
    }

    /**
     * Add "ORDER BY pubDate DESC" expression to the query.
     */
    @NonNull
    public News_Relation orderByPubDateDesc() {
        return orderBy(this.schema.pubDate.orderInDescending());
    }

    /**
     * Add "pubDate BETWEEN ? and ?" expression to "WHERE" clause.
     *
     * @param min a field value to match
     * @param max a field value to match
     */
    @NonNull
    public News_Relation pubDateBetween(@NonNull Date min, @NonNull Date max) {
        // Both bounds are serialized as the column is written. BETWEEN includes both ends, and a
        // min later than max selects nothing.
        return whereBetween(this.schema.pubDate, BuiltInSerializers.serializeDate(min), BuiltInSerializers.serializeDate(max));
    }

    /**
     * Add "pubDate = ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation pubDateEq(@NonNull Date value) {
        // The Date must pass through the same serializer as on insert, or it would not match
        // stored values.
        return where(this.schema.pubDate, "=", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate >= ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation pubDateGe(@NonNull Date value) {
        return where(this.schema.pubDate, ">=", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate > ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation pubDateGt(@NonNull Date value) {
        return where(this.schema.pubDate, ">", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate IN (?)" expression to "WHERE" clause.
     *
     * @param values field values to match
     */
    @NonNull
    public News_Relation pubDateIn(@NonNull Collection<Date> values) {
        // Each Date is converted separately, since the column stores serialized longs.
        return in(false, this.schema.pubDate, values, new Function1<Date, Long>() {
            @Override
            public Long apply(Date date) {
                return BuiltInSerializers.serializeDate(date);
            }
        });
    }

    /**
     * Add "pubDate <= ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation pubDateLe(@NonNull Date value) {
        return where(this.schema.pubDate, "<=", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate < ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation pubDateLt(@NonNull Date value) {
        return where(this.schema.pubDate, "<", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate <> ?" expression to "WHERE" clause.
     *
     * @param value a field value to match
     */
    @NonNull
    public News_Relation pubDateNotEq(@NonNull Date value) {
        return where(this.schema.pubDate, "<>", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate NOT IN (?)" expression to "WHERE" clause.
     *
     * @param values field values to match
     */
    @NonNull
    public News_Relation pubDateNotIn(@NonNull Collection<Date> values) {
        return in(true, this.schema.pubDate, values, new Function1<Date, Long>() {
            @Override
            public Long apply(Date date) {
                return BuiltInSerializers.serializeDate(date);
            }
        });
    }

    /**
     * Add "category IN (?)" expression to "WHERE" clause.
     * @see #categoryIn(Collection)
     */
    @NonNull
    public final News_Relation categoryIn(@NonNull String... values) {
        // Arrays.asList wraps the varargs array without copying it. No arguments gives an empty
        // collection.
        return categoryIn(Arrays.asList(values));
    }

    /**
     * Add "category NOT IN (?)" expression to "WHERE" clause.
     * @see #categoryNotIn(Collection)
     */
    @NonNull
    public final News_Relation categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    /**
     * Add "pubDate IN (?)" expression to "WHERE" clause.
     * @see #pubDateIn(Collection)
     */
    @NonNull
    public final News_Relation pubDateIn(@NonNull Date... values) {
        return pubDateIn(Arrays.asList(values));
    }

    /**
     * Add "pubDate NOT IN (?)" expression to "WHERE" clause.
     * @see #pubDateNotIn(Collection)
     */
    @NonNull
    public final News_Relation pubDateNotIn(@NonNull Date... values) {
        return pubDateNotIn(Arrays.asList(values));
    }

    /**
     * Creates a {@code deleter} object that refers to the same table as this relation.
     *
     * @return a new deleter object
     */
    @NonNull
    @Override
    public News_Deleter deleter() {
        // The deleter, selector and updater made here all take this relation's schema, so they
        // address the same table and alias.
        return new News_Deleter(this);
    }

    /**
     * Creates a {@code selector} object that refers to the same table as this relation.
     *
     * @return a new selector object
     */
    @NonNull
    @Override
    public News_Selector selector() {
        return new News_Selector(this);
    }

    /**
     * Creates a {@code updater} object that refers to the same table as this relation.
     *
     * @return a new updater object
     */
    @NonNull
    @Override
    public News_Updater updater() {
        return new News_Updater(this);
    }

    /**
     * Copy constructor
     *
     * @param other another relation to be copied from
     */
    public News_Relation(News_Relation other) {
        super(other);
        // Reusing the source's schema keeps the copy on the same table and alias.
        this.schema = other.getSchema();
    }

    @Override
    @NonNull
    public News_Relation clone() {
        // Built through the copy constructor so the final schema field is set.
        return new News_Relation(this);
    }
}
