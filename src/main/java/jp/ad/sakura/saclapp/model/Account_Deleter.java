package jp.ad.sakura.saclapp.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxDeleter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Deleting operation builder for {@link Account}.
 *
 * <p>This class is inherited from {@link RxDeleter}.</p>
 */
public class Account_Deleter extends RxDeleter<Account, Account_Deleter> {

    /**
     * Column definitions used to build every delete condition. They are copied from the relation
     * or deleter this one starts from.
     */
    final Account_Schema schema;

    public Account_Deleter(RxOrmaConnection conn, Account_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor, used by clone() below.
     */
    public Account_Deleter(Account_Deleter deleter) {
        super(deleter);
        this.schema = deleter.getSchema();
    }

    /**
     * Account.delete() reaches this through relationOfAccount().deleter().
     */
    public Account_Deleter(Account_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }


    @NonNull
    @Override
    public Account_Schema getSchema() {
        return schema;
    }




    /**
     * {@code "id IN (v1, v2, ...)"}
     */
    public final Account_Deleter idIn(@NonNull Long... ids) {
        // Forwards the varargs as a list to the Collection overload.
        return idIn(Arrays.asList(ids));
    }

    /**
     * {@code "id IN (v1, v2, ...)"}
     */
    public Account_Deleter idIn(@NonNull Collection<Long> ids) {
        // The flag given to in() chooses IN (false) or NOT IN (true).
        return in(false, schema.id, ids);
    }

    /**
     * {@code "NOT id IN (v1, v2, ...)"}
     */
    public final Account_Deleter idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    /**
     * {@code "NOT id IN (v1, v2, ...)"}
     */
    public Account_Deleter idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    /**
     * {@code "id = v"}
     */
    public Account_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    /**
     * {@code "id <> v"}
     */
    public Account_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * {@code "id > v"}
     */
    public Account_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    /**
     * {@code "id >= v"}
     */
    public Account_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * {@code "id < v"}
     */
    public Account_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    /**
     * {@code "id <= v"}
     */
    public Account_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    /**
     * <pre>{@code "min <= id AND id <= max"}</pre>
     */
    public Account_Deleter idBetween(long min, long max) {
        // Inclusive range. For example, idBetween(10, 10) deletes only id 10.
        return whereBetween(schema.id, min, max);
    }


    /**
     * {@code "isSelected IN (v1, v2, ...)"}
     */
    public final Account_Deleter isSelectedIn(@NonNull Boolean... isSelecteds) {
        return isSelectedIn(Arrays.asList(isSelecteds));
    }

    /**
     * {@code "isSelected IN (v1, v2, ...)"}
     */
    public Account_Deleter isSelectedIn(@NonNull Collection<Boolean> isSelecteds) {
        return in(false, schema.isSelected, isSelecteds);
    }

    /**
     * {@code "NOT isSelected IN (v1, v2, ...)"}
     */
    public final Account_Deleter isSelectedNotIn(@NonNull Boolean... isSelecteds) {
        return isSelectedNotIn(Arrays.asList(isSelecteds));
    }

    /**
     * {@code "NOT isSelected IN (v1, v2, ...)"}
     */
    public Account_Deleter isSelectedNotIn(@NonNull Collection<Boolean> isSelecteds) {
        return in(true, schema.isSelected, isSelecteds);
    }

    /**
     * {@code "isSelected = v"}
     */
    public Account_Deleter isSelectedEq(boolean isSelected) {
        // isSelected is held as 1 or 0. isSelectedEq(true) removes only the selected account, of
        // which select() leaves at most one.
        return where(schema.isSelected, "=", isSelected);
    }

    /**
     * {@code "isSelected <> v"}
     */
    public Account_Deleter isSelectedNotEq(boolean isSelected) {
        return where(schema.isSelected, "<>", isSelected);
    }

    /**
     * {@code "isSelected > v"}
     */
    public Account_Deleter isSelectedGt(boolean isSelected) {
        // For example, isSelectedGt(false) is the same as isSelectedEq(true), because 1 > 0.
        return where(schema.isSelected, ">", isSelected);
    }

    /**
     * {@code "isSelected >= v"}
     */
    public Account_Deleter isSelectedGe(boolean isSelected) {
        return where(schema.isSelected, ">=", isSelected);
    }

    /**
     * {@code "isSelected < v"}
     */
    public Account_Deleter isSelectedLt(boolean isSelected) {
        return where(schema.isSelected, "<", isSelected);
    }

    /**
     * {@code "isSelected <= v"}
     */
    public Account_Deleter isSelectedLe(boolean isSelected) {
        return where(schema.isSelected, "<=", isSelected);
    }



    /**
     * {@code "accessToken IN (v1, v2, ...)"}
     */
    public final Account_Deleter accessTokenIn(@NonNull String... accessTokens) {
        return accessTokenIn(Arrays.asList(accessTokens));
    }

    /**
     * {@code "accessToken IN (v1, v2, ...)"}
     */
    public Account_Deleter accessTokenIn(@NonNull Collection<String> accessTokens) {
        return in(false, schema.accessToken, accessTokens);
    }

    /**
     * {@code "NOT accessToken IN (v1, v2, ...)"}
     */
    public final Account_Deleter accessTokenNotIn(@NonNull String... accessTokens) {
        return accessTokenNotIn(Arrays.asList(accessTokens));
    }

    /**
     * {@code "NOT accessToken IN (v1, v2, ...)"}
     */
    public Account_Deleter accessTokenNotIn(@NonNull Collection<String> accessTokens) {
        return in(true, schema.accessToken, accessTokens);
    }

    /**
     * {@code "accessToken = v"}
     */
    public Account_Deleter accessTokenEq(@NonNull String accessToken) {
        // Matches the encrypted Base64 value as stored. Account.delete() passes its own stored
        // token here.
        return where(schema.accessToken, "=", accessToken);
    }

    /**
     * {@code "accessToken <> v"}
     */
    public Account_Deleter accessTokenNotEq(@NonNull String accessToken) {
        return where(schema.accessToken, "<>", accessToken);
    }

    /**
     * {@code "accessToken > v"}
     */
    public Account_Deleter accessTokenGt(@NonNull String accessToken) {
        return where(schema.accessToken, ">", accessToken);
    }

    /**
     * {@code "accessToken >= v"}
     */
    public Account_Deleter accessTokenGe(@NonNull String accessToken) {
        return where(schema.accessToken, ">=", accessToken);
    }

    /**
     * {@code "accessToken < v"}
     */
    public Account_Deleter accessTokenLt(@NonNull String accessToken) {
        return where(schema.accessToken, "<", accessToken);
    }

    /**
     * {@code "accessToken <= v"}
     */
    public Account_Deleter accessTokenLe(@NonNull String accessToken) {
        return where(schema.accessToken, "<=", accessToken);
    }

    /**
     * <pre>{@code "accessToken LIKE pattern"}</pre>
     */
    public Account_Deleter accessTokenLike(@NonNull String pattern) {
        // SQLite LIKE: % and _ wildcards, ASCII case ignored.
        return where(schema.accessToken, "LIKE", pattern);
    }

    /**
     * <pre>{@code "accessToken NOT LIKE pattern"}</pre>
     */
    public Account_Deleter accessTokenNotLike(@NonNull String pattern) {
        return where(schema.accessToken, "NOT LIKE", pattern);
    }

    /**
     * <pre>{@code "accessToken GLOB pattern"}</pre>
     */
    public Account_Deleter accessTokenGlob(@NonNull String pattern) {
        // SQLite GLOB: * and ? wildcards, case-sensitive.
        return where(schema.accessToken, "GLOB", pattern);
    }

    /**
     * <pre>{@code "accessToken NOT GLOB pattern"}</pre>
     */
    public Account_Deleter accessTokenNotGlob(@NonNull String pattern) {
        return where(schema.accessToken, "NOT GLOB", pattern);
    }


    @Override
    public Account_Deleter clone() {
        // The clone keeps the same schema through the copy constructor.
        return new Account_Deleter(this);
    }

}
