/*
 * Builds WHERE conditions on News rows for the category and pubDate columns only; each method adds
 * one term and returns the same builder, so calls chain. Date arguments are turned into longs with
 * BuiltInSerializers.serializeDate before they are compared, so tests run on the stored numeric
 * form rather than on Date objects. The schema passed in or copied from another condition or
 * relation supplies the column handles.
 */
package jp.ad.sakura.saclapp.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.BuiltInSerializers;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.function.Function1;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

public class News_AssociationCondition extends AssociationCondition<News, News_AssociationCondition> {
    final News_Schema schema;

    public News_AssociationCondition(OrmaConnection conn, News_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * The operator text is passed unchanged. Comparisons such as Ge and Lt are plain string
     * comparisons, and GLOB and LIKE take SQLite patterns.
     */
    public News_AssociationCondition categoryEq(@NonNull String value) {
        return where(schema.category, "=", value);
    }

    public News_AssociationCondition categoryGe(@NonNull String value) {
        return where(schema.category, ">=", value);
    }

    public News_AssociationCondition categoryGlob(@NonNull String value) {
        return where(schema.category, "GLOB", value);
    }

    public News_AssociationCondition categoryGt(@NonNull String value) {
        return where(schema.category, ">", value);
    }

    /**
     * Varargs forms wrap the array with Arrays.asList and use the Collection overload.
     */
    public final News_AssociationCondition categoryIn(@NonNull String... values) {
        return categoryIn(Arrays.asList(values));
    }

    /**
     * The false flag makes this an IN test; categoryNotIn passes true for NOT IN.
     */
    public News_AssociationCondition categoryIn(@NonNull Collection<String> values) {
        return in(false, schema.category, values);
    }

    public News_AssociationCondition categoryLe(@NonNull String value) {
        return where(schema.category, "<=", value);
    }

    public News_AssociationCondition categoryLike(@NonNull String value) {
        return where(schema.category, "LIKE", value);
    }

    public News_AssociationCondition categoryLt(@NonNull String value) {
        return where(schema.category, "<", value);
    }

    public News_AssociationCondition categoryNotEq(@NonNull String value) {
        return where(schema.category, "<>", value);
    }

    public final News_AssociationCondition categoryNotIn(@NonNull String... values) {
        return categoryNotIn(Arrays.asList(values));
    }

    public News_AssociationCondition categoryNotGlob(@NonNull String value) {
        return where(schema.category, "NOT GLOB", value);
    }

    public News_AssociationCondition categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    public News_AssociationCondition categoryNotLike(@NonNull String value) {
        return where(schema.category, "NOT LIKE", value);
    }

    /**
     * Both bounds are serialized the same way as single values, so min must not come after max.
     */
    public News_AssociationCondition pubDateBetween(@NonNull Date min, @NonNull Date max) {
        return whereBetween(schema.pubDate, BuiltInSerializers.serializeDate(min), BuiltInSerializers.serializeDate(max));
    }

    /**
     * Under SQL rules a NULL pubDate, left when the feed date could not be parsed, matches none of
     * these tests, not even NotEq or NotIn.
     */
    public News_AssociationCondition pubDateEq(@NonNull Date value) {
        return where(schema.pubDate, "=", BuiltInSerializers.serializeDate(value));
    }

    public News_AssociationCondition pubDateGe(@NonNull Date value) {
        return where(schema.pubDate, ">=", BuiltInSerializers.serializeDate(value));
    }

    public News_AssociationCondition pubDateGt(@NonNull Date value) {
        return where(schema.pubDate, ">", BuiltInSerializers.serializeDate(value));
    }

    public final News_AssociationCondition pubDateIn(@NonNull Date... values) {
        return pubDateIn(Arrays.asList(values));
    }

    /**
     * The Function1 serializes each Date in the collection one by one, so the IN list holds longs
     * like the other pubDate tests.
     */
    public News_AssociationCondition pubDateIn(@NonNull Collection<Date> values) {
        return in(false, schema.pubDate, values,
                new Function1<Date, Long>() {
                    @Override
                    public Long apply(Date it) {
                        return BuiltInSerializers.serializeDate(it);
                    }
                });
    }

    public News_AssociationCondition pubDateLe(@NonNull Date value) {
        return where(schema.pubDate, "<=", BuiltInSerializers.serializeDate(value));
    }

    public News_AssociationCondition pubDateLt(@NonNull Date value) {
        return where(schema.pubDate, "<", BuiltInSerializers.serializeDate(value));
    }

    public News_AssociationCondition pubDateNotEq(@NonNull Date value) {
        return where(schema.pubDate, "<>", BuiltInSerializers.serializeDate(value));
    }

    public final News_AssociationCondition pubDateNotIn(@NonNull Date... values) {
        return pubDateNotIn(Arrays.asList(values));
    }

    public News_AssociationCondition pubDateNotIn(@NonNull Collection<Date> values) {
        return in(true, schema.pubDate, values,
                new Function1<Date, Long>() {
                    @Override
                    public Long apply(Date it) {
                        return BuiltInSerializers.serializeDate(it);
                    }
                });
    }

    /**
     * Returns the narrower News_Schema so callers need no cast.
     */
    @Override
    @NonNull
    public News_Schema getSchema() {
        return schema;
    }

    /**
     * Copies the inherited condition state and shares the schema, which lets clone return an
     * independent builder.
     */
    public News_AssociationCondition(News_AssociationCondition other) {
        super(other);
        schema = other.getSchema();
    }

    @Override
    public News_AssociationCondition clone() {
        return new News_AssociationCondition(this);
    }

    /**
     * Starts from an existing relation's conditions and takes its schema.
     */
    public News_AssociationCondition(News_Relation relation) {
        super(relation);
        schema = relation.getSchema();
    }
}
