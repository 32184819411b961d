package jp.ad.sakura.saclapp.model;

import android.content.ContentValues;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxRelation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Access builder for {@link Account} records.
 *
 * <p>This class is inherited from {@link RxRelation}.</p>
 */
public class Account_Relation extends RxRelation<Account, Account_Relation> {

    /**
     * Column definitions shared with every selector, updater and deleter created from this
     * relation.
     */
    final Account_Schema schema;

    public Account_Relation(RxOrmaConnection conn, Account_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public Account_Relation(Account_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }


    @NonNull
    @Override
    public Account_Schema getSchema() {
        return schema;
    }




    @NonNull
    @Override
    public Account_Selector selector() {
        // Each call returns a new selector built from this relation.
        return new Account_Selector(this);
    }

    @NonNull
    @Override
    public Account_Updater updater() {
        // Built from this relation. Account.select() narrows the relation before calling this, so
        // the flag change applies only to the matched rows.
        return new Account_Updater(this);
    }

    @NonNull
    @Override
    public Account_Deleter deleter() {
        // Built from this relation, like updater().
        return new Account_Deleter(this);
    }


    /**
     * Update the record if it exists, otherwise insert it.
     */
    @NonNull
    @Override
    public Account upsertWithoutTransaction(@NonNull Account model) {
        // The id is left out, so an insert lets autoincrement assign it.
        ContentValues values = new ContentValues();
        values.put("`isSelected`", model.isSelected);
        values.put("`accountId`", model.accountId);
        values.put("`code`", model.code);
        values.put("`_class`", model._class);
        values.put("`memberCode`", model.memberCode);
        values.put("`memberClass`", model.memberClass);
        values.put("`accountName`", model.accountName);
        // The getters are used because accessToken and accessTokenSecret are private. The values
        // written are the encrypted strings.
        values.put("`isIs1aEnabled`", model.isIs1aEnabled());
        values.put("`selectedZoneId`", model.getSelectedZoneId());
        values.put("`accessToken`", model.getAccessToken());
        values.put("`accessTokenSecret`", model.getAccessTokenSecret());

        // An id of 0 means the model was never stored.
        if (model.id != 0L) {
            int updatedRows = updater().idEq(model.id).putAll(values).execute();
            // If the row with this id is gone, zero rows are updated and the model is inserted
            // under a new id. For example, a model with id 5 whose row was deleted comes back with
            // a fresh id.
            if (updatedRows != 0) {
                return selector().idEq(model.id).value();
            }
        }
        long rowId = conn.insert(schema, values, OnConflict.NONE);
        // Returns the row read back from the database, not the model passed in.
        return conn.findByRowId(schema, rowId);
    }

    /**
     * Reload the values of the model.
     *
     * <pre>{@code
     * Account record = ...;
     * Account reloaded = relation.reload(record);
     * }</pre>
     *
     * @param model a model to be reloaded
     * @return a new model having reloaded values
     */
    @CheckResult
    @NonNull
    public Account reload(@NonNull Account model) {
        // Matches by id only, so a model with id 0 finds no stored row.
        return selector()
            .idEq(model.id)
            .value();
    }


    /**
     * {@code "id IN (v1, v2, ...)"}
     */
    public final Account_Relation idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    /**
     * {@code "id IN (v1, v2, ...)"}
     */
    public Account_Relation idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    /**
     * {@code "NOT id IN (v1, v2, ...)"}
     */
    public final Account_Relation idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    /**
     * {@code "NOT id IN (v1, v2, ...)"}
     */
    public Account_Relation idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    /**
     * {@code "id = v"}
     */
    public Account_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    /**
     * {@code "id <> v"}
     */
    public Account_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * {@code "id > v"}
     */
    public Account_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    /**
     * {@code "id >= v"}
     */
    public Account_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * {@code "id < v"}
     */
    public Account_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    /**
     * {@code "id <= v"}
     */
    public Account_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    /**
     * <pre>{@code "min <= id AND id <= max"}</pre>
     */
    public Account_Relation idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    public Account_Relation orderByIdAsc() {
        // Ascending id follows insertion order under autoincrement. Account.getAll() lists
        // accounts this way.
        return orderBy(schema.id.orderInAscending());
    }

    public Account_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }


    /**
     * {@code "isSelected IN (v1, v2, ...)"}
     */
    public final Account_Relation isSelectedIn(@NonNull Boolean... isSelecteds) {
        return isSelectedIn(Arrays.asList(isSelecteds));
    }

    /**
     * {@code "isSelected IN (v1, v2, ...)"}
     */
    public Account_Relation isSelectedIn(@NonNull Collection<Boolean> isSelecteds) {
        return in(false, schema.isSelected, isSelecteds);
    }

    /**
     * {@code "NOT isSelected IN (v1, v2, ...)"}
     */
    public final Account_Relation isSelectedNotIn(@NonNull Boolean... isSelecteds) {
        return isSelectedNotIn(Arrays.asList(isSelecteds));
    }

    /**
     * {@code "NOT isSelected IN (v1, v2, ...)"}
     */
    public Account_Relation isSelectedNotIn(@NonNull Collection<Boolean> isSelecteds) {
        return in(true, schema.isSelected, isSelecteds);
    }

    /**
     * {@code "isSelected = v"}
     */
    public Account_Relation isSelectedEq(boolean isSelected) {
        return where(schema.isSelected, "=", isSelected);
    }

    /**
     * {@code "isSelected <> v"}
     */
    public Account_Relation isSelectedNotEq(boolean isSelected) {
        return where(schema.isSelected, "<>", isSelected);
    }

    /**
     * {@code "isSelected > v"}
     */
    public Account_Relation isSelectedGt(boolean isSelected) {
        return where(schema.isSelected, ">", isSelected);
    }

    /**
     * {@code "isSelected >= v"}
     */
    public Account_Relation isSelectedGe(boolean isSelected) {
        return where(schema.isSelected, ">=", isSelected);
    }

    /**
     * {@code "isSelected < v"}
     */
    public Account_Relation isSelectedLt(boolean isSelected) {
        return where(schema.isSelected, "<", isSelected);
    }

    /**
     * {@code "isSelected <= v"}
     */
    public Account_Relation isSelectedLe(boolean isSelected) {
        return where(schema.isSelected, "<=", isSelected);
    }

    public Account_Relation orderByIsSelectedAsc() {
        // Unselected rows (0) come before the selected one (1).
        return orderBy(schema.isSelected.orderInAscending());
    }

    public Account_Relation orderByIsSelectedDesc() {
        return orderBy(schema.isSelected.orderInDescending());
    }


    /**
     * {@code "accessToken IN (v1, v2, ...)"}
     */
    public final Account_Relation accessTokenIn(@NonNull String... accessTokens) {
        return accessTokenIn(Arrays.asList(accessTokens));
    }

    /**
     * {@code "accessToken IN (v1, v2, ...)"}
     */
    public Account_Relation accessTokenIn(@NonNull Collection<String> accessTokens) {
        return in(false, schema.accessToken, accessTokens);
    }

    /**
     * {@code "NOT accessToken IN (v1, v2, ...)"}
     */
    public final Account_Relation accessTokenNotIn(@NonNull String... accessTokens) {
        return accessTokenNotIn(Arrays.asList(accessTokens));
    }

    /**
     * {@code "NOT accessToken IN (v1, v2, ...)"}
     */
    public Account_Relation accessTokenNotIn(@NonNull Collection<String> accessTokens) {
        return in(true, schema.accessToken, accessTokens);
    }

    /**
     * {@code "accessToken = v"}
     */
    public Account_Relation accessTokenEq(@NonNull String accessToken) {
        return where(schema.accessToken, "=", accessToken);
    }

    /**
     * {@code "accessToken <> v"}
     */
    public Account_Relation accessTokenNotEq(@NonNull String accessToken) {
        return where(schema.accessToken, "<>", accessToken);
    }

    /**
     * {@code "accessToken > v"}
     */
    public Account_Relation accessTokenGt(@NonNull String accessToken) {
        return where(schema.accessToken, ">", accessToken);
    }

    /**
     * {@code "accessToken >= v"}
     */
    public Account_Relation accessTokenGe(@NonNull String accessToken) {
        return where(schema.accessToken, ">=", accessToken);
    }

    /**
     * {@code "accessToken < v"}
     */
    public Account_Relation accessTokenLt(@NonNull String accessToken) {
        return where(schema.accessToken, "<", accessToken);
    }

    /**
     * {@code "accessToken <= v"}
     */
    public Account_Relation accessTokenLe(@NonNull String accessToken) {
        return where(schema.accessToken, "<=", accessToken);
    }

    /**
     * <pre>{@code "accessToken LIKE pattern"}</pre>
     */
    public Account_Relation accessTokenLike(@NonNull String pattern) {
        return where(schema.accessToken, "LIKE", pattern);
    }

    /**
     * <pre>{@code "accessToken NOT LIKE pattern"}</pre>
     */
    public Account_Relation accessTokenNotLike(@NonNull String pattern) {
        return where(schema.accessToken, "NOT LIKE", pattern);
    }

    /**
     * <pre>{@code "accessToken GLOB pattern"}</pre>
     */
    public Account_Relation accessTokenGlob(@NonNull String pattern) {
        return where(schema.accessToken, "GLOB", pattern);
    }

    /**
     * <pre>{@code "accessToken NOT GLOB pattern"}</pre>
     */
    public Account_Relation accessTokenNotGlob(@NonNull String pattern) {
        return where(schema.accessToken, "NOT GLOB", pattern);
    }

    public Account_Relation orderByAccessTokenAsc() {
        // Sorts by the encrypted Base64 text, not by the plain token.
        return orderBy(schema.accessToken.orderInAscending());
    }

    public Account_Relation orderByAccessTokenDesc() {
        return orderBy(schema.accessToken.orderInDescending());
    }

    @Override
    public Account_Relation clone() {
        // The clone keeps this relation's schema through the copy constructor.
        return new Account_Relation(this);
    }

}
