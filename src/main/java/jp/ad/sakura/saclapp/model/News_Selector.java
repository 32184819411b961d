/*
 * Builds read queries over News rows by adding WHERE conditions and ORDER BY terms on the category
 * and pubDate columns to an RxSelector. Each condition method hands its column, operator and value
 * to the base class's where, in, whereBetween or orderBy and returns that result, so calls chain;
 * @CheckResult flags that the returned selector must be kept. Date arguments pass through
 * BuiltInSerializers.serializeDate before binding, so pubDate is compared in its stored Long form
 * rather than as a Date. Copies made through clone or the copy constructor keep the same schema as
 * their source.
 */
package jp.ad.sakura.saclapp.model;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.BuiltInSerializers;
import com.github.gfx.android.orma.function.Function1;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

public class News_Selector extends RxSelector<News, News_Selector> {
    /**
     * Supplies the column objects that every condition and ordering method uses, and is passed on
     * to copies through getSchema.
     */
    final News_Schema schema;

    
    public News_Selector(@NonNull RxOrmaConnection connection, @NonNull News_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    
    @CheckResult
    @NonNull
    public final News_Selector categoryIn(@NonNull String... categories) {
        // Arrays.asList wraps the varargs array without copying it, so categoryIn("a", "b")
        // reaches the Collection overload with a two-element list.
        return categoryIn(Arrays.asList(categories));
    }

    
    @CheckResult
    @NonNull
    public final News_Selector categoryNotIn(@NonNull String... categories) {
        return categoryNotIn(Arrays.asList(categories));
    }

    
    @CheckResult
    @NonNull
    public final News_Selector pubDateIn(@NonNull Date... pubDates) {
        // Only converts the array; each Date is serialized later by the Collection overload.
        return pubDateIn(Arrays.asList(pubDates));
    }

    
    @CheckResult
    @NonNull
    public final News_Selector pubDateNotIn(@NonNull Date... pubDates) {
        return pubDateNotIn(Arrays.asList(pubDates));
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryEq(@NonNull String category) {
        // Category is a plain String column, so the value is bound as given with no conversion.
        return where(schema.category, "=", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryLike(@NonNull String category) {
        // The pattern goes to SQL unchanged, so the caller supplies any wildcards, for example
        // "tech%" for LIKE or "tech*" for GLOB; in SQLite, GLOB is case-sensitive and LIKE by
        // default ignores ASCII case.
        return where(schema.category, "LIKE", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryGlob(@NonNull String category) {
        return where(schema.category, "GLOB", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryNotLike(@NonNull String category) {
        return where(schema.category, "NOT LIKE", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryNotGlob(@NonNull String category) {
        return where(schema.category, "NOT GLOB", category);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryIn(@NonNull Collection<String> values) {
        // The false flag builds a plain IN; categoryNotIn passes true for the negated form, and
        // both use the same column.
        return in(false, schema.category, values);
    }

    
    @CheckResult
    @NonNull
    public News_Selector categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    
    @CheckResult
    @NonNull
    public News_Selector orderByCategoryAsc() {
        // Adds an ascending sort term on category; the query's row order comes from these terms
        // and is not otherwise guaranteed.
        return orderBy(schema.category.orderInAscending());
    }

    
    @CheckResult
    @NonNull
    public News_Selector orderByCategoryDesc() {
        return orderBy(schema.category.orderInDescending());
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateEq(@NonNull Date pubDate) {
        // Serializing first makes the bound value match the stored Long form, so equality holds
        // for two Dates with the same serialized value.
        return where(schema.pubDate, "=", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateNotEq(@NonNull Date pubDate) {
        return where(schema.pubDate, "<>", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateLt(@NonNull Date pubDate) {
        return where(schema.pubDate, "<", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateLe(@NonNull Date pubDate) {
        return where(schema.pubDate, "<=", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateGt(@NonNull Date pubDate) {
        // A later pubDate serializes to a larger value, so Gt keeps rows newer than the given
        // Date.
        return where(schema.pubDate, ">", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateGe(@NonNull Date pubDate) {
        return where(schema.pubDate, ">=", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateIn(@NonNull Collection<Date> values) {
        // Unlike categoryIn, this overload passes a converter that in applies to each Date,
        // turning the collection into serialized Long values before building the IN list.
        return in(false, schema.pubDate, values, new Function1<Date, Long>() {
            @Nullable
            @Override
            public Long apply(Date date) {
                return BuiltInSerializers.serializeDate(date);
            }
        });
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateNotIn(@NonNull Collection<Date> values) {
        return in(true, schema.pubDate, values, new Function1<Date, Long>() {
            @Nullable
            @Override
            public Long apply(Date date) {
                return BuiltInSerializers.serializeDate(date);
            }
        });
    }

    
    @CheckResult
    @NonNull
    public News_Selector orderByPubDateAsc() {
        return orderBy(schema.pubDate.orderInAscending());
    }

    
    @CheckResult
    @NonNull
    public News_Selector orderByPubDateDesc() {
        return orderBy(schema.pubDate.orderInDescending());
    }

    
    @CheckResult
    @NonNull
    public News_Selector pubDateBetween(@NonNull Date min, @NonNull Date max) {
        // Both bounds are serialized the same way as the column, and SQL BETWEEN includes both
        // ends; if min comes after max, no row matches.
        return whereBetween(schema.pubDate, BuiltInSerializers.serializeDate(min), BuiltInSerializers.serializeDate(max));
    }

    @CheckResult
    @NonNull
    @Override
    public News_Selector clone() {
        // Delegates to the copy constructor so the copy has its own base state plus the same
        // schema.
        return new News_Selector(this);
    }

    @NonNull
    @Override
    public News_Schema getSchema() {
        return schema;
    }

    public News_Selector(@NonNull News_Selector selector) {
        super(selector);
        // Reads the schema through getSchema instead of the field, matching the accessor that
        // subclasses would override.
        this.schema = selector.getSchema();
    }

    public News_Selector(@NonNull News_Relation relation) {
        super(relation);
        // A selector derived from a relation takes over that relation's schema rather than
        // receiving one separately.
        schema = relation.getSchema();
    }
}
