/*
 * Builds typed queries over the Account table on top of Orma's RxSelector, adding WHERE and ORDER
 * BY helpers for the three columns Account_Schema marks as primary key or indexed: isSelected,
 * accessToken and id. Each helper looks up its ColumnDef on the held schema and hands it, with an
 * SQL operator, to the inherited where, in, whereBetween or orderBy, returning that call's result
 * so calls can be chained. The schema is fixed at construction from a relation, another selector
 * or a connection, and clone carries it over through the copy constructor.
 */
package jp.ad.sakura.saclapp.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxSelector;

import java.util.Arrays;
import java.util.Collection;

public class Account_Selector extends RxSelector<Account, Account_Selector> {
    /**
     * Source of the ColumnDefs that every helper method passes to the inherited query builders.
     */
    final Account_Schema schema;

    /**
     * Takes the schema from the relation, so queries use the same, possibly aliased, schema
     * instance.
     */
    public Account_Selector(Account_Relation r) {
        super(r);
        this.schema = r.getSchema();
    }

    /**
     * Copy constructor used by clone; the same schema instance is reused rather than a new one
     * built.
     */
    public Account_Selector(Account_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Builds a selector straight from a connection, with the caller choosing which schema, and so
     * which alias, to use.
     */
    public Account_Selector(RxOrmaConnection conn, final Account_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    @NonNull
    @Override
    public Account_Schema getSchema() {
        return this.schema;
    }

    @Override
    @NonNull
    public Account_Selector clone() {
        // Goes through the copy constructor, so the result keeps this selector's schema.
        return new Account_Selector(this);
    }


    /**
     * Add "{@code isSelected} = ?" {@code WHERE} clause.
     */
    public Account_Selector isSelectedEq(boolean isSelected) {
        return where(this.schema.isSelected, "=", isSelected);
    }

    public Account_Selector isSelectedNotEq(boolean isSelected) {
        return where(this.schema.isSelected, "<>", isSelected);
    }

    /**
     * isSelected is stored as 1 or 0, so range comparisons like this one act on those integers in
     * the database.
     */
    public Account_Selector isSelectedGt(boolean isSelected) {
        return where(this.schema.isSelected, ">", isSelected);
    }

    public Account_Selector isSelectedLt(boolean isSelected) {
        return where(this.schema.isSelected, "<", isSelected);
    }

    public Account_Selector isSelectedGe(boolean isSelected) {
        return where(this.schema.isSelected, ">=", isSelected);
    }

    public Account_Selector isSelectedLe(boolean isSelected) {
        return where(this.schema.isSelected, "<=", isSelected);
    }


    /**
     * in with false builds an IN test; the NotIn helpers pass true to get NOT IN.
     */
    public Account_Selector isSelectedIn(@NonNull Collection<Boolean> values) {
        return in(false, this.schema.isSelected, values);
    }

    /**
     * The varargs form wraps the array with Arrays.asList and delegates, so both forms build the
     * same clause.
     */
    public final Account_Selector isSelectedIn(@NonNull Boolean... values) {
        return isSelectedIn(Arrays.asList(values));
    }


    public Account_Selector isSelectedNotIn(@NonNull Collection<Boolean> values) {
        return in(true, this.schema.isSelected, values);
    }

    public final Account_Selector isSelectedNotIn(@NonNull Boolean... values) {
        return isSelectedNotIn(Arrays.asList(values));
    }


    /**
     * Sorts on the stored 0 or 1, so ascending order puts unselected rows first.
     */
    public Account_Selector orderByIsSelectedAsc() {
        return orderBy(this.schema.isSelected.orderInAscending());
    }

    public Account_Selector orderByIsSelectedDesc() {
        return orderBy(this.schema.isSelected.orderInDescending());
    }


    /**
     * Add "{@code accessToken} = ?" {@code WHERE} clause.
     */
    public Account_Selector accessTokenEq(@NonNull String accessToken) {
        return where(this.schema.accessToken, "=", accessToken);
    }

    public Account_Selector accessTokenNotEq(@NonNull String accessToken) {
        return where(this.schema.accessToken, "<>", accessToken);
    }

    public Account_Selector accessTokenGt(@NonNull String accessToken) {
        return where(this.schema.accessToken, ">", accessToken);
    }

    public Account_Selector accessTokenLt(@NonNull String accessToken) {
        return where(this.schema.accessToken, "<", accessToken);
    }

    public Account_Selector accessTokenGe(@NonNull String accessToken) {
        return where(this.schema.accessToken, ">=", accessToken);
    }

    public Account_Selector accessTokenLe(@NonNull String accessToken) {
        return where(this.schema.accessToken, "<=", accessToken);
    }

    /**
     * GLOB uses SQLite's case-sensitive * and ? wildcards.
     */
    public Account_Selector accessTokenGlob(@NonNull String accessToken) {
        return where(this.schema.accessToken, "GLOB", accessToken);
    }

    public Account_Selector accessTokenNotGlob(@NonNull String accessToken) {
        return where(this.schema.accessToken, "NOT GLOB", accessToken);
    }

    /**
     * LIKE uses the % and _ wildcards and, by SQLite default, ignores case only for ASCII letters.
     */
    public Account_Selector accessTokenLike(@NonNull String accessToken) {
        return where(this.schema.accessToken, "LIKE", accessToken);
    }

    public Account_Selector accessTokenNotLike(@NonNull String accessToken) {
        return where(this.schema.accessToken, "NOT LIKE", accessToken);
    }


    /**
     * accessToken is UNIQUE, so an IN list of n distinct tokens matches at most n rows.
     */
    public Account_Selector accessTokenIn(@NonNull Collection<String> values) {
        return in(false, this.schema.accessToken, values);
    }

    public final Account_Selector accessTokenIn(@NonNull String... values) {
        return accessTokenIn(Arrays.asList(values));
    }


    public Account_Selector accessTokenNotIn(@NonNull Collection<String> values) {
        return in(true, this.schema.accessToken, values);
    }

    public final Account_Selector accessTokenNotIn(@NonNull String... values) {
        return accessTokenNotIn(Arrays.asList(values));
    }


    public Account_Selector orderByAccessTokenAsc() {
        return orderBy(this.schema.accessToken.orderInAscending());
    }

    public Account_Selector orderByAccessTokenDesc() {
        return orderBy(this.schema.accessToken.orderInDescending());
    }


    /**
     * Add "{@code id} = ?" {@code WHERE} clause.
     */
    public Account_Selector idEq(long id) {
        // id is the primary key, so this matches at most one row.
        return where(this.schema.id, "=", id);
    }

    public Account_Selector idNotEq(long id) {
        return where(this.schema.id, "<>", id);
    }

    public Account_Selector idGt(long id) {
        return where(this.schema.id, ">", id);
    }

    public Account_Selector idLt(long id) {
        return where(this.schema.id, "<", id);
    }

    public Account_Selector idGe(long id) {
        return where(this.schema.id, ">=", id);
    }

    public Account_Selector idLe(long id) {
        return where(this.schema.id, "<=", id);
    }

    /**
     * Hands both bounds to whereBetween unchanged, in the order given.
     */
    public Account_Selector idBetween(long lowerBound, long upperBound) {
        return whereBetween(this.schema.id, lowerBound, upperBound);
    }


    public Account_Selector idIn(@NonNull Collection<Long> values) {
        return in(false, this.schema.id, values);
    }

    public final Account_Selector idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }


    public Account_Selector idNotIn(@NonNull Collection<Long> values) {
        return in(true, this.schema.id, values);
    }

    public final Account_Selector idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }


    /**
     * With AUTOINCREMENT each automatically assigned id is larger than any used before, so
     * ascending id lists such rows oldest first.
     */
    public Account_Selector orderByIdAsc() {
        return orderBy(this.schema.id.orderInAscending());
    }

    public Account_Selector orderByIdDesc() {
        return orderBy(this.schema.id.orderInDescending());
    }


}
