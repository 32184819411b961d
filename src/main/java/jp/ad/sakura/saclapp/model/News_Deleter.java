package jp.ad.sakura.saclapp.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.BuiltInSerializers;
import com.github.gfx.android.orma.function.Function1;
import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

/**
 * An relation object to perform DELETE statements.
 */
public class News_Deleter extends RxDeleter<News, News_Deleter> {
    /**
     * The schema whose column definitions every condition below is built from. It is fixed at
     * construction and carried over to copies.
     */
    final News_Schema schema;

    @NonNull
    @Override
    public News_Schema getSchema() {
        return schema;
    }

    /**
     * Constructor of the deleter
     *
     * @param connection an orma's connection
     * @param schema a schema descriptor of News
     */
    public News_Deleter(RxOrmaConnection connection, News_Schema schema) {
        super(connection);

        this.schema = schema;
    }

    /**
     * Add "category = ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryEq(@NonNull String value) {
        // Each condition method returns the deleter, so calls can be chained.
        return where(schema.category, "=", value);
    }

    /**
     * Add "category >= ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryGe(@NonNull String value) {
        return where(schema.category, ">=", value);
    }

    /**
     * Add "category GLOB ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryGlob(@NonNull String value) {
        // GLOB is case-sensitive and uses * and ? as wildcards. LIKE uses % and _ and, by default
        // in SQLite, ignores ASCII case.
        return where(schema.category, "GLOB", value);
    }

    /**
     * Add "category > ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryGt(@NonNull String value) {
        return where(schema.category, ">", value);
    }

    /**
     * Add "category IN (?)" expression to "WHERE" clause.
     */
    public News_Deleter categoryIn(@NonNull Collection<String> values) {
        // The first argument picks the form: false builds IN and true builds NOT IN, as in
        // categoryNotIn.
        return in(false, schema.category, values);
    }

    /**
     * Add "category <= ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryLe(@NonNull String value) {
        return where(schema.category, "<=", value);
    }

    /**
     * Add "category LIKE ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryLike(@NonNull String value) {
        return where(schema.category, "LIKE", value);
    }

    /**
     * Add "category < ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryLt(@NonNull String value) {
        return where(schema.category, "<", value);
    }

    /**
     * Add "category <> ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryNotEq(@NonNull String value) {
        return where(schema.category, "<>", value);
    }

    /**
     * Add "category NOT GLOB ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryNotGlob(@NonNull String value) {
        return where(schema.category, "NOT GLOB", value);
    }

    /**
     * Add "category NOT IN (?)" expression to "WHERE" clause.
     */
    public News_Deleter categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    /**
     * Add "category NOT LIKE ?" expression to "WHERE" clause.
     */
    public News_Deleter categoryNotLike(@NonNull String value) {
        return where(schema.category, "NOT LIKE", value);
    }

    /**
     * Add "pubDate BETWEEN ? and ?" expression to "WHERE" clause.
     */
    public News_Deleter pubDateBetween(@NonNull Date min, @NonNull Date max) {
        // pubDate is stored as INTEGER, so both bounds go through the same serializer used when
        // rows are written. SQLite BETWEEN includes both ends, and a min later than max matches
        // nothing.
        return whereBetween(schema.pubDate, BuiltInSerializers.serializeDate(min), BuiltInSerializers.serializeDate(max));
    }

    /**
     * Add "pubDate = ?" expression to "WHERE" clause.
     */
    public News_Deleter pubDateEq(@NonNull Date value) {
        // The Date must be serialized exactly as on insert, or the comparison would not line up
        // with the stored values.
        return where(schema.pubDate, "=", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate >= ?" expression to "WHERE" clause.
     */
    public News_Deleter pubDateGe(@NonNull Date value) {
        return where(schema.pubDate, ">=", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate > ?" expression to "WHERE" clause.
     */
    public News_Deleter pubDateGt(@NonNull Date value) {
        return where(schema.pubDate, ">", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate IN (?)" expression to "WHERE" clause.
     */
    public News_Deleter pubDateIn(@NonNull Collection<Date> values) {
        // Each Date in the collection is converted on its own, because the column holds serialized
        // longs rather than Date objects.
        return in(false, schema.pubDate, values, new Function1<Date, Long>() {
            @Override
            public Long apply(Date date) {
                return BuiltInSerializers.serializeDate(date);
            }
        });
    }

    /**
     * Add "pubDate <= ?" expression to "WHERE" clause.
     */
    public News_Deleter pubDateLe(@NonNull Date value) {
        return where(schema.pubDate, "<=", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate < ?" expression to "WHERE" clause.
     */
    public News_Deleter pubDateLt(@NonNull Date value) {
        return where(schema.pubDate, "<", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate <> ?" expression to "WHERE" clause.
     */
    public News_Deleter pubDateNotEq(@NonNull Date value) {
        return where(schema.pubDate, "<>", BuiltInSerializers.serializeDate(value));
    }

    /**
     * Add "pubDate NOT IN (?)" expression to "WHERE" clause.
     */
    public News_Deleter pubDateNotIn(@NonNull Collection<Date> values) {
        return in(true, schema.pubDate, values, new Function1<Date, Long>() {
            @Override
            public Long apply(Date date) {
                return BuiltInSerializers.serializeDate(date);
            }
        });
    }

    /**
     * Add "category IN (?)" expression to "WHERE" clause.
     */
    public final News_Deleter categoryIn(@NonNull String... values) {
        // Arrays.asList wraps the varargs array without copying it. Passing no arguments gives an
        // empty collection.
        return categoryIn(Arrays.asList(values));
    }

    /**
     * Add "category NOT IN (?)" expression to "WHERE" clause.
     */
    public final News_Deleter categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    /**
     * Add "pubDate IN (?)" expression to "WHERE" clause.
     */
    public final News_Deleter pubDateIn(@NonNull Date... values) {
        return pubDateIn(Arrays.asList(values));
    }

    /**
     * Add "pubDate NOT IN (?)" expression to "WHERE" clause.
     */
    public final News_Deleter pubDateNotIn(@NonNull Date... values) {
        return pubDateNotIn(Arrays.asList(values));
    }

    /**
     * Copy constructor
     *
     * @param other another deleter to be copied from
     */
    public News_Deleter(News_Deleter other) {
        super(other);
        // Taking the schema from the source keeps the copy on the same table and alias.
        this.schema = other.getSchema();
    }

    @Override
    @NonNull
    public News_Deleter clone() {
        // This goes through the copy constructor rather than Object.clone, so the final schema
        // field is assigned.
        return new News_Deleter(this);
    }

    /**
     * Converting constructor from a relation
     *
     * @param relation a relation object
     */
    public News_Deleter(News_Relation relation) {
        // A deleter made from a relation reuses that relation's schema, so it works on the same
        // table.
        super(relation);
        this.schema = relation.getSchema();
    }
}
