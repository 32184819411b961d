package com.github.gfx.android.orma;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.function.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the Orma library: common base of relations, selectors, updaters, deleters and
 * association conditions. It collects WHERE terms (joined with AND, values kept as bind args)
 * and ORDER BY terms; each condition method adds to this object and returns it.
 */
public abstract class OrmaConditionBase<Model, C extends OrmaConditionBase<Model, C>> {
    protected final OrmaConnection conn;
    private final List<String> whereTerms = new ArrayList<>();
    private final List<Object> whereArgs = new ArrayList<>();
    private final List<String> orderTerms = new ArrayList<>();

    public OrmaConditionBase(@NonNull OrmaConnection conn) {
        this.conn = conn;
    }

    /** Copies the connection and all conditions and orderings of another builder. */
    public OrmaConditionBase(@NonNull OrmaConditionBase<Model, ?> that) {
        this.conn = that.conn;
        whereTerms.addAll(that.whereTerms);
        whereArgs.addAll(that.whereArgs);
        orderTerms.addAll(that.orderTerms);
    }

    @NonNull
    public abstract Schema<Model> getSchema();

    @Override
    public abstract C clone();

    /** Adds "`column` operator ?" with the value as its bind arg. */
    protected C where(@NonNull ColumnDef<Model, ?> column, @NonNull String operator, Object value) {
        whereTerms.add(column.getEscapedName() + " " + operator + " ?");
        whereArgs.add(value);
        return self();
    }

    /** Adds "`column` IN (?, ...)", or NOT IN when not is true. */
    protected C in(boolean not, @NonNull ColumnDef<Model, ?> column, @NonNull Collection<?> values) {
        StringBuilder term = new StringBuilder(column.getEscapedName()).append(not ? " NOT IN (" : " IN (");
        for (int i = 0; i < values.size(); i++) {
            term.append(i == 0 ? "?" : ", ?");
        }
        whereArgs.addAll(values);
        whereTerms.add(term.append(")").toString());
        return self();
    }

    /** Like in(), converting each value to its stored form first. */
    protected <T, S> C in(boolean not, @NonNull ColumnDef<Model, T> column, @NonNull Collection<T> values,
                          @NonNull Function1<T, S> serializer) {
        List<S> serialized = new ArrayList<>(values.size());
        for (T value : values) {
            serialized.add(serializer.apply(value));
        }
        return in(not, column, serialized);
    }

    /** Adds "`column` BETWEEN ? AND ?" (both bounds inclusive). */
    protected C whereBetween(@NonNull ColumnDef<Model, ?> column, Object min, Object max) {
        whereTerms.add(column.getEscapedName() + " BETWEEN ? AND ?");
        whereArgs.add(min);
        whereArgs.add(max);
        return self();
    }

    protected C orderBy(@NonNull OrderSpec<Model> orderSpec) {
        orderTerms.add(orderSpec.toString());
        return self();
    }

    /** " WHERE (a) AND (b)", or "" without conditions. */
    @NonNull
    protected String getWhereClause() {
        return whereTerms.isEmpty() ? "" : " WHERE (" + String.join(") AND (", whereTerms) + ")";
    }

    @NonNull
    protected List<Object> getWhereArgs() {
        return whereArgs;
    }

    /** " ORDER BY a, b", or "" without orderings. */
    @NonNull
    protected String getOrderByClause() {
        return orderTerms.isEmpty() ? "" : " ORDER BY " + String.join(", ", orderTerms);
    }

    @SuppressWarnings("unchecked")
    private C self() {
        return (C) this;
    }
}
