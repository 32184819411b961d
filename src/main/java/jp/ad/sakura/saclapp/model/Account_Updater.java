/*
 * Builds an update against the Account table: column setters record new values and condition
 * methods narrow which rows change, both on one shared mutable builder that each call returns so
 * calls chain. Condition methods exist only for accessToken, id and isSelected; every other column
 * can be set but not filtered on. For example, updater.accessToken("t").idEq(3) writes "t" into
 * accessToken on rows whose id is 3. Copies made through clone or the copy constructors keep the
 * same schema object.
 */
package jp.ad.sakura.saclapp.model;

import androidx.annotation.NonNull;

import com.github.gfx.android.orma.rx.RxOrmaConnection;
import com.github.gfx.android.orma.rx.RxUpdater;

import java.util.Arrays;
import java.util.Collection;

public class Account_Updater extends RxUpdater<Account, Account_Updater> {
    /**
     * Column handles come from this schema in every condition method, and getSchema hands it back
     * to the inherited builder code.
     */
    final Account_Schema schema;

    public Account_Updater(RxOrmaConnection conn, Account_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Each setter like this stores the value in the inherited contents under the back-quoted
     * column name and returns this; calling the same setter twice keeps only the later value,
     * since the key is the same.
     */
    public Account_Updater _class(@NonNull String _class) {
        contents.put("`_class`", _class);
        return this;
    }

    public Account_Updater accessToken(@NonNull String accessToken) {
        contents.put("`accessToken`", accessToken);
        return this;
    }

    /**
     * Each condition method adds one WHERE term that compares the column with the value using the
     * operator text exactly as written, so terms pile up across calls on the same builder.
     */
    public Account_Updater accessTokenEq(@NonNull String value) {
        return where(schema.accessToken, "=", value);
    }

    public Account_Updater accessTokenGe(@NonNull String value) {
        return where(schema.accessToken, ">=", value);
    }

    public Account_Updater accessTokenGlob(@NonNull String value) {
        return where(schema.accessToken, "GLOB", value);
    }

    public Account_Updater accessTokenGt(@NonNull String value) {
        return where(schema.accessToken, ">", value);
    }

    /**
     * Varargs overloads only wrap the array with Arrays.asList and defer to the Collection
     * overload, so both forms build the same condition.
     */
    public final Account_Updater accessTokenIn(@NonNull String... values) {
        return accessTokenIn(Arrays.asList(values));
    }

    /**
     * The first argument of in is a negate flag: false builds an IN test here, and the NotIn
     * overloads pass true for NOT IN.
     */
    public Account_Updater accessTokenIn(@NonNull Collection<String> values) {
        return in(false, schema.accessToken, values);
    }

    public Account_Updater accessTokenLe(@NonNull String value) {
        return where(schema.accessToken, "<=", value);
    }

    public Account_Updater accessTokenLike(@NonNull String value) {
        return where(schema.accessToken, "LIKE", value);
    }

    public Account_Updater accessTokenLt(@NonNull String value) {
        return where(schema.accessToken, "<", value);
    }

    public Account_Updater accessTokenNotEq(@NonNull String value) {
        return where(schema.accessToken, "<>", value);
    }

    public final Account_Updater accessTokenNotIn(@NonNull String... values) {
        return accessTokenNotIn(Arrays.asList(values));
    }

    public Account_Updater accessTokenNotGlob(@NonNull String value) {
        return where(schema.accessToken, "NOT GLOB", value);
    }

    public Account_Updater accessTokenNotIn(@NonNull Collection<String> values) {
        return in(true, schema.accessToken, values);
    }

    public Account_Updater accessTokenNotLike(@NonNull String value) {
        return where(schema.accessToken, "NOT LIKE", value);
    }

    public Account_Updater accessTokenSecret(@NonNull String accessTokenSecret) {
        contents.put("`accessTokenSecret`", accessTokenSecret);
        return this;
    }

    public Account_Updater accountId(@NonNull String accountId) {
        contents.put("`accountId`", accountId);
        return this;
    }

    public Account_Updater accountName(@NonNull String accountName) {
        contents.put("`accountName`", accountName);
        return this;
    }

    public Account_Updater code(@NonNull String code) {
        contents.put("`code`", code);
        return this;
    }

    /**
     * min and max go to whereBetween as given, so callers must pass them in ascending order.
     */
    public Account_Updater idBetween(long min, long max) {
        return whereBetween(schema.id, min, max);
    }

    public Account_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public Account_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public Account_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public final Account_Updater idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public Account_Updater idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public Account_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public Account_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public Account_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public final Account_Updater idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public Account_Updater idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public Account_Updater isIs1aEnabled(boolean isIs1aEnabled) {
        contents.put("`isIs1aEnabled`", isIs1aEnabled);
        return this;
    }

    public Account_Updater isSelected(boolean isSelected) {
        contents.put("`isSelected`", isSelected);
        return this;
    }

    /**
     * isSelected conditions take a boolean and use the same operators as the other columns, so
     * ordering tests such as Ge and Gt also compile for it.
     */
    public Account_Updater isSelectedEq(boolean value) {
        return where(schema.isSelected, "=", value);
    }

    public Account_Updater isSelectedGe(boolean value) {
        return where(schema.isSelected, ">=", value);
    }

    public Account_Updater isSelectedGt(boolean value) {
        return where(schema.isSelected, ">", value);
    }

    public final Account_Updater isSelectedIn(@NonNull Boolean... values) {
        return isSelectedIn(Arrays.asList(values));
    }

    public Account_Updater isSelectedIn(@NonNull Collection<Boolean> values) {
        return in(false, schema.isSelected, values);
    }

    public Account_Updater isSelectedLe(boolean value) {
        return where(schema.isSelected, "<=", value);
    }

    public Account_Updater isSelectedLt(boolean value) {
        return where(schema.isSelected, "<", value);
    }

    public Account_Updater isSelectedNotEq(boolean value) {
        return where(schema.isSelected, "<>", value);
    }

    public final Account_Updater isSelectedNotIn(@NonNull Boolean... values) {
        return isSelectedNotIn(Arrays.asList(values));
    }

    public Account_Updater isSelectedNotIn(@NonNull Collection<Boolean> values) {
        return in(true, schema.isSelected, values);
    }

    public Account_Updater memberClass(@NonNull String memberClass) {
        contents.put("`memberClass`", memberClass);
        return this;
    }

    public Account_Updater memberCode(@NonNull String memberCode) {
        contents.put("`memberCode`", memberCode);
        return this;
    }

    public Account_Updater selectedZoneId(@NonNull String selectedZoneId) {
        contents.put("`selectedZoneId`", selectedZoneId);
        return this;
    }

    /**
     * Overridden to return the narrower Account_Schema, so callers need no cast.
     */
    @Override
    @NonNull
    public Account_Schema getSchema() {
        return schema;
    }

    /**
     * Copies the inherited state through super and reuses the other builder's schema, so the copy
     * can change without touching the original.
     */
    public Account_Updater(Account_Updater other) {
        super(other);
        schema = other.getSchema();
    }

    /**
     * Relies on the copy constructor, so a clone starts with the same pending values and
     * conditions.
     */
    @Override
    public Account_Updater clone() {
        return new Account_Updater(this);
    }

    /**
     * Starts from a relation's state and takes its schema, so an update can follow a query built
     * on that relation.
     */
    public Account_Updater(Account_Relation relation) {
        super(relation);
        schema = relation.getSchema();
    }
}
