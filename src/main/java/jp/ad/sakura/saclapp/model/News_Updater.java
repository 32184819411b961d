/*
 * Builds UPDATE statements for News rows in two parts: setter methods choose new column values,
 * and condition methods limit which rows change. Setters (category, description, link, pubDate,
 * title) put a value into the inherited contents under the back-quoted column name and return
 * this, so they carry no @CheckResult. Conditions mirror the selector's category and pubDate
 * filters and return what the base where, in or whereBetween returns. Dates are serialized with
 * BuiltInSerializers.serializeDate both when set and when compared, so one Date gives the same
 * stored Long either way.
 */
package jp.ad.sakura.saclapp.model;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gfx.android.orma.BuiltInSerializers;
import com.github.gfx.android.orma.function.Function1;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

public class News_Updater extends RxUpdater<News, News_Updater> {
    /**
     * Supplies the columns used by the condition methods; setters key contents by literal column
     * names and do not use it.
     */
    final News_Schema schema;


    

    
    @CheckResult
    @NonNull
    public final News_Updater categoryIn(@NonNull String... categories) {
        // Wraps the varargs array as a list and delegates, so categoryIn("a", "b") filters on
        // exactly those two categories.
        return categoryIn(Arrays.asList(categories));
    }

    
    @CheckResult
    @NonNull
    public final News_Updater categoryNotIn(@NonNull String... categories) {
        return categoryNotIn(Arrays.asList(categories));
    }

    
    @CheckResult
    @NonNull
    public final News_Updater pubDateIn(@NonNull Date... pubDates) {
        return pubDateIn(Arrays.asList(pubDates));
    }

    
    @CheckResult
    @NonNull
    public final News_Updater pubDateNotIn(@NonNull Date... pubDates) {
        return pubDateNotIn(Arrays.asList(pubDates));
    }

    
    @NonNull
    public News_Updater category(@NonNull String category) {
        // The key is the back-quoted SQL column name, and the value is stored unchanged because
        // category is a String column.
        contents.put("`category`", category);
        return this;
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryEq(@NonNull String category) {
        // Restricts which rows the update touches; it does not change the category value, which is
        // the job of category(String).
        return where(schema.category, "=", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryNotEq(@NonNull String category) {
        return where(schema.category, "<>", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryLt(@NonNull String category) {
        return where(schema.category, "<", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryLe(@NonNull String category) {
        return where(schema.category, "<=", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryGt(@NonNull String category) {
        return where(schema.category, ">", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryGe(@NonNull String category) {
        return where(schema.category, ">=", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryLike(@NonNull String category) {
        // The pattern is passed through unchanged, so the caller adds any % or _ wildcards.
        return where(schema.category, "LIKE", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryGlob(@NonNull String category) {
        return where(schema.category, "GLOB", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryNotLike(@NonNull String category) {
        return where(schema.category, "NOT LIKE", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryNotGlob(@NonNull String category) {
        return where(schema.category, "NOT GLOB", category);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryIn(@NonNull Collection<String> values) {
        // The false flag builds a plain IN; categoryNotIn passes true for the negated form.
        return in(false, schema.category, values);
    }

    
    @CheckResult
    @NonNull
    public News_Updater categoryNotIn(@NonNull Collection<String> values) {
        return in(true, schema.category, values);
    }

    
    @NonNull
    public News_Updater description(@NonNull String description) {
        // Sets description for every row the conditions match; no description condition exists, so
        // rows cannot be filtered on it here.
        contents.put("`description`", description);
        return this;
    }

    
    @NonNull
    public News_Updater link(@NonNull String link) {
        contents.put("`link`", link);
        return this;
    }

    
    @NonNull
    public News_Updater pubDate(@NonNull Date pubDate) {
        // The Date is stored as its serialized Long so that later pubDate comparisons in selectors
        // and updaters match it.
        contents.put("`pubDate`", BuiltInSerializers.serializeDate(pubDate));
        return this;
    }

    
    @CheckResult
    @NonNull
    public News_Updater pubDateEq(@NonNull Date pubDate) {
        return where(schema.pubDate, "=", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Updater pubDateNotEq(@NonNull Date pubDate) {
        return where(schema.pubDate, "<>", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Updater pubDateLt(@NonNull Date pubDate) {
        return where(schema.pubDate, "<", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Updater pubDateLe(@NonNull Date pubDate) {
        return where(schema.pubDate, "<=", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Updater pubDateGt(@NonNull Date pubDate) {
        return where(schema.pubDate, ">", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Updater pubDateGe(@NonNull Date pubDate) {
        return where(schema.pubDate, ">=", BuiltInSerializers.serializeDate(pubDate));
    }

    
    @CheckResult
    @NonNull
    public News_Updater pubDateIn(@NonNull Collection<Date> values) {
        // The converter serializes each Date inside in, so the IN list holds Long values like the
        // column.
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
    public News_Updater pubDateNotIn(@NonNull Collection<Date> values) {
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
    public News_Updater pubDateBetween(@NonNull Date min, @NonNull Date max) {
        // Both bounds are serialized like the column, and SQL BETWEEN includes both endpoints.
        return whereBetween(schema.pubDate, BuiltInSerializers.serializeDate(min), BuiltInSerializers.serializeDate(max));
    }

    
    @NonNull
    public News_Updater title(@NonNull String title) {
        // Like the other setters this returns the same updater, so several columns can be set in
        // one chain before the update runs.
        contents.put("`title`", title);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public News_Updater clone() {
        // Goes through the copy constructor, so the copy keeps the base state and the schema.
        return new News_Updater(this);
    }

    @NonNull
    @Override
    public News_Schema getSchema() {
        return schema;
    }

    public News_Updater(@NonNull News_Updater updater) {
        super(updater);
        this.schema = updater.getSchema();
    }

    public News_Updater(@NonNull News_Relation relation) {
        super(relation);
        // An updater taken from a relation inherits that relation's schema.
        schema = relation.getSchema();
    }

    public News_Updater(@NonNull RxOrmaConnection conn, @NonNull News_Schema schema) {
        super(conn);
        // Used by OrmaDatabase.updateNews with the shared connection and the News schema instance.
        this.schema = schema;
    }
}
