package jp.ad.sakura.saclapp.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.AssociationCondition;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * Condition methods for associated {@link Account} records.
 */
public class Account_AssociationCondition extends AssociationCondition<Account, Account_AssociationCondition> {

    /**
     * These column definitions are used by every condition below. Each constructor takes them from
     * its source so the copies stay aligned.
     */
    final Account_Schema schema;

    public Account_AssociationCondition(OrmaConnection conn, Account_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor, used by clone() below.
     */
    public Account_AssociationCondition(Account_AssociationCondition condition) {
        super(condition);
        this.schema = condition.getSchema();
    }

    /**
     * Starts a condition from a relation and uses that relation's schema.
     */
    public Account_AssociationCondition(Account_Relation relation) {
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
    public final Account_AssociationCondition idIn(@NonNull Long... ids) {
        // The varargs form only wraps the array as a list and defers to the Collection overload.
        return idIn(Arrays.asList(ids));
    }

    /**
     * {@code "id IN (v1, v2, ...)"}
     */
    public Account_AssociationCondition idIn(@NonNull Collection<Long> ids) {
        // The first argument selects the form: false gives IN, true gives NOT IN.
        return in(false, schema.id, ids);
    }

    /**
     * {@code "NOT id IN (v1, v2, ...)"}
     */
    public final Account_AssociationCondition idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    /**
     * {@code "NOT id IN (v1, v2, ...)"}
     */
    public Account_AssociationCondition idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    /**
     * {@code "id = v"}
     */
    public Account_AssociationCondition idEq(long id) {
        return where(schema.id, "=", id);
    }

    /**
     * {@code "id <> v"}
     */
    public Account_AssociationCondition idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * {@code "id > v"}
     */
    public Account_AssociationCondition idGt(long id) {
        return where(schema.id, ">", id);
    }

    /**
     * {@code "id >= v"}
     */
    public Account_AssociationCondition idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * {@code "id < v"}
     */
    public Account_AssociationCondition idLt(long id) {
        return where(schema.id, "<", id);
    }

    /**
     * {@code "id <= v"}
     */
    public Account_AssociationCondition idLe(long id) {
        return where(schema.id, "<=", id);
    }

    /**
     * <pre>{@code "min <= id AND id <= max"}</pre>
     */
    public Account_AssociationCondition idBetween(long min, long max) {
        // Both bounds are inclusive. For example, idBetween(2, 4) matches ids 2, 3 and 4.
        return whereBetween(schema.id, min, max);
    }


    /**
     * {@code "isSelected IN (v1, v2, ...)"}
     */
    public final Account_AssociationCondition isSelectedIn(@NonNull Boolean... isSelecteds) {
        return isSelectedIn(Arrays.asList(isSelecteds));
    }

    /**
     * {@code "isSelected IN (v1, v2, ...)"}
     */
    public Account_AssociationCondition isSelectedIn(@NonNull Collection<Boolean> isSelecteds) {
        return in(false, schema.isSelected, isSelecteds);
    }

    /**
     * {@code "NOT isSelected IN (v1, v2, ...)"}
     */
    public final Account_AssociationCondition isSelectedNotIn(@NonNull Boolean... isSelecteds) {
        return isSelectedNotIn(Arrays.asList(isSelecteds));
    }

    /**
     * {@code "NOT isSelected IN (v1, v2, ...)"}
     */
    public Account_AssociationCondition isSelectedNotIn(@NonNull Collection<Boolean> isSelecteds) {
        return in(true, schema.isSelected, isSelecteds);
    }

    /**
     * {@code "isSelected = v"}
     */
    public Account_AssociationCondition isSelectedEq(boolean isSelected) {
        // SQLite stores booleans as 1 and 0. Because of this, isSelectedGt(false) matches selected
        // rows and isSelectedLt(true) matches unselected ones.
        return where(schema.isSelected, "=", isSelected);
    }

    /**
     * {@code "isSelected <> v"}
     */
    public Account_AssociationCondition isSelectedNotEq(boolean isSelected) {
        return where(schema.isSelected, "<>", isSelected);
    }

    /**
     * {@code "isSelected > v"}
     */
    public Account_AssociationCondition isSelectedGt(boolean isSelected) {
        return where(schema.isSelected, ">", isSelected);
    }

    /**
     * {@code "isSelected >= v"}
     */
    public Account_AssociationCondition isSelectedGe(boolean isSelected) {
        return where(schema.isSelected, ">=", isSelected);
    }

    /**
     * {@code "isSelected < v"}
     */
    public Account_AssociationCondition isSelectedLt(boolean isSelected) {
        return where(schema.isSelected, "<", isSelected);
    }

    /**
     * {@code "isSelected <= v"}
     */
    public Account_AssociationCondition isSelectedLe(boolean isSelected) {
        return where(schema.isSelected, "<=", isSelected);
    }




    /**
     * {@code "accessToken IN (v1, v2, ...)"}
     */
    public final Account_AssociationCondition accessTokenIn(@NonNull String... accessTokens) {
        return accessTokenIn(Arrays.asList(accessTokens));
    }

    /**
     * {@code "accessToken IN (v1, v2, ...)"}
     */
    public Account_AssociationCondition accessTokenIn(@NonNull Collection<String> accessTokens) {
        // The values must be the stored encrypted Base64 strings. A plain token never matches.
        return in(false, schema.accessToken, accessTokens);
    }

    /**
     * {@code "NOT accessToken IN (v1, v2, ...)"}
     */
    public final Account_AssociationCondition accessTokenNotIn(@NonNull String... accessTokens) {
        return accessTokenNotIn(Arrays.asList(accessTokens));
    }

    /**
     * {@code "NOT accessToken IN (v1, v2, ...)"}
     */
    public Account_AssociationCondition accessTokenNotIn(@NonNull Collection<String> accessTokens) {
        return in(true, schema.accessToken, accessTokens);
    }

    /**
     * {@code "accessToken = v"}
     */
    public Account_AssociationCondition accessTokenEq(@NonNull String accessToken) {
        return where(schema.accessToken, "=", accessToken);
    }

    /**
     * {@code "accessToken <> v"}
     */
    public Account_AssociationCondition accessTokenNotEq(@NonNull String accessToken) {
        return where(schema.accessToken, "<>", accessToken);
    }

    /**
     * {@code "accessToken > v"}
     */
    public Account_AssociationCondition accessTokenGt(@NonNull String accessToken) {
        return where(schema.accessToken, ">", accessToken);
    }

    /**
     * {@code "accessToken >= v"}
     */
    public Account_AssociationCondition accessTokenGe(@NonNull String accessToken) {
        return where(schema.accessToken, ">=", accessToken);
    }

    /**
     * {@code "accessToken < v"}
     */
    public Account_AssociationCondition accessTokenLt(@NonNull String accessToken) {
        return where(schema.accessToken, "<", accessToken);
    }

    /**
     * {@code "accessToken <= v"}
     */
    public Account_AssociationCondition accessTokenLe(@NonNull String accessToken) {
        return where(schema.accessToken, "<=", accessToken);
    }

    /**
     * <pre>{@code "accessToken LIKE pattern"}</pre>
     */
    public Account_AssociationCondition accessTokenLike(@NonNull String pattern) {
        // In SQLite, LIKE uses % and _ and ignores ASCII case.
        return where(schema.accessToken, "LIKE", pattern);
    }

    /**
     * <pre>{@code "accessToken NOT LIKE pattern"}</pre>
     */
    public Account_AssociationCondition accessTokenNotLike(@NonNull String pattern) {
        return where(schema.accessToken, "NOT LIKE", pattern);
    }

    /**
     * <pre>{@code "accessToken GLOB pattern"}</pre>
     */
    public Account_AssociationCondition accessTokenGlob(@NonNull String pattern) {
        // In SQLite, GLOB uses * and ? and is case-sensitive.
        return where(schema.accessToken, "GLOB", pattern);
    }

    /**
     * <pre>{@code "accessToken NOT GLOB pattern"}</pre>
     */
    public Account_AssociationCondition accessTokenNotGlob(@NonNull String pattern) {
        return where(schema.accessToken, "NOT GLOB", pattern);
    }


    @Override
    public Account_AssociationCondition clone() {
        // The clone carries the same schema through the copy constructor.
        return new Account_AssociationCondition(this);
    }

}
