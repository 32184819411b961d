/*
 * Gives a single entry point to a SQLite database holding Account and News tables through the Orma
 * library with RxJava wrappers. Builder fills its defaults and creates one RxOrmaConnection over
 * SCHEMAS; the OrmaDatabase keeps that connection and hands it to every relation, selector,
 * updater, deleter and inserter it creates, each tied to the matching schema's INSTANCE. Inserts
 * and transactions come in two forms: blocking @WorkerThread calls, and Single or Completable
 * wrappers that do nothing until subscribed. migrate opens the writable database.
 */
package jp.ad.sakura.saclapp.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.github.gfx.android.orma.DatabaseHandle;
import com.github.gfx.android.orma.ModelFactory;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.rx.RxInserter;
import com.github.gfx.android.orma.rx.RxOrmaConnection;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class OrmaDatabase implements DatabaseHandle {

    /**
     * Returned from Builder.getSchemaHash to the base builder.
     */
    public static String SCHEMA_HASH = "7FD8205831EDE0F55A0681D36C9DC9DA314D9A3C32811D6821D8A96722E48E29";
    
    /**
     * The same list is given to the connection in Builder.build and returned by getSchemas; it is
     * fixed-size because it comes from Arrays.asList.
     */
    public static final List<Schema<?>> SCHEMAS =
            Arrays.asList(Account_Schema.INSTANCE,
            News_Schema.INSTANCE);

    /**
     * Shared by every object this class creates, so all of them act on one database.
     */
    private final RxOrmaConnection connection;
    
    public OrmaDatabase(@NonNull RxOrmaConnection connection) {
        this.connection = connection;
    }

    @NonNull
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    public static class Builder extends OrmaDatabaseBuilderBase<Builder> {
        
        public Builder(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        protected String getSchemaHash() {
            return SCHEMA_HASH;
        }
        
        @NonNull
        public OrmaDatabase build() {
            // fillDefaults runs before the connection is created, so values the caller left unset
            // have defaults at that point.
            return new OrmaDatabase(new RxOrmaConnection(this.fillDefaults(), SCHEMAS));
        }

    }
    
    @NonNull
    public Account_Relation relationOfAccount() {
        return new Account_Relation(connection, Account_Schema.INSTANCE);
    }
    @NonNull
    public News_Relation relationOfNews() {
        return new News_Relation(connection, News_Schema.INSTANCE);
    }

    
    @NonNull
    @WorkerThread
    public Account createAccount(@NonNull ModelFactory<Account> factory) {
        // Builds the model through the connection with the caller's factory, on a worker thread
        // according to the annotation.
        return connection.createModel(Account_Schema.INSTANCE, factory);
    }
    
    @NonNull
    @WorkerThread
    public News createNews(@NonNull ModelFactory<News> factory) {
        return connection.createModel(News_Schema.INSTANCE, factory);
    }

    
    @NonNull
    public Account_Selector selectFromAccount() {
        return new Account_Selector(connection, Account_Schema.INSTANCE);
    }
    @NonNull
    public News_Selector selectFromNews() {
        return new News_Selector(connection, News_Schema.INSTANCE);
    }

    @WorkerThread
    public long insertIntoAccount(@NonNull Account model) {
        // Uses the default OnConflict.NONE and withoutAutoId true, then runs one insert and closes
        // the inserter; the long result comes from executeAndClose.
        return prepareInsertIntoAccount().executeAndClose(model);
    }
    
    @WorkerThread
    public long insertIntoNews(@NonNull News model) {
        return prepareInsertIntoNews().executeAndClose(model);
    }

    
    @CheckResult
    @NonNull
    public Single<RxInserter<Account>> prepareInsertIntoAccountAsSingle() {
        // Defaults to OnConflict.NONE and withoutAutoId true, the same as
        // prepareInsertIntoAccount().
        return prepareInsertIntoAccountAsSingle(OnConflict.NONE, true);
    }
    
    @CheckResult
    @NonNull
    public Single<RxInserter<News>> prepareInsertIntoNewsAsSingle() {
        // Same defaults as the blocking prepareInsertIntoNews, so the Single and blocking forms
        // behave the same.
        return prepareInsertIntoNewsAsSingle(OnConflict.NONE, true);
    }

    
    @CheckResult
    @NonNull
    public Single<RxInserter<Account>> prepareInsertIntoAccountAsSingle(@OnConflict final int onConflictAlgorithm) {
        return prepareInsertIntoAccountAsSingle(onConflictAlgorithm, true);
    }
    
    @CheckResult
    @NonNull
    public Single<RxInserter<News>> prepareInsertIntoNewsAsSingle(@OnConflict final int onConflictAlgorithm) {
        return prepareInsertIntoNewsAsSingle(onConflictAlgorithm, true);
    }

    
    @CheckResult
    @NonNull
    public Single<RxInserter<Account>> prepareInsertIntoAccountAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutAutoId) {
        // Single.fromCallable waits for subscription, so the inserter is created on the
        // subscriber's thread and each subscription gets a new one.
        return Single.fromCallable(new Callable<RxInserter<Account>>() {
            @Override
            public RxInserter<Account> call() throws Exception {
                return new RxInserter<>(connection, Account_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }
    
    @CheckResult
    @NonNull
    public Single<RxInserter<News>> prepareInsertIntoNewsAsSingle(@OnConflict final int onConflictAlgorithm, final boolean withoutAutoId) {
        return Single.fromCallable(new Callable<RxInserter<News>>() {
            @Override
            public RxInserter<News> call() throws Exception {
                return new RxInserter<>(connection, News_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
            }
        });
    }

    
    @WorkerThread
    @NonNull
    public RxInserter<Account> prepareInsertIntoAccount() {
        return prepareInsertIntoAccount(OnConflict.NONE, true);
    }
    
    @WorkerThread
    @NonNull
    public RxInserter<News> prepareInsertIntoNews() {
        return prepareInsertIntoNews(OnConflict.NONE, true);
    }

    
    @WorkerThread
    @NonNull
    public RxInserter<Account> prepareInsertIntoAccount(@OnConflict int onConflictAlgorithm) {
        return prepareInsertIntoAccount(onConflictAlgorithm, true);
    }
    
    @WorkerThread
    @NonNull
    public RxInserter<News> prepareInsertIntoNews(@OnConflict int onConflictAlgorithm) {
        return prepareInsertIntoNews(onConflictAlgorithm, true);
    }

    
    @WorkerThread
    @NonNull
    public RxInserter<Account> prepareInsertIntoAccount(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        // The most general overload; every other Account inserter method ends up here, directly or
        // through the Single wrapper.
        return new RxInserter<>(connection, Account_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }
    
    @WorkerThread
    @NonNull
    public RxInserter<News> prepareInsertIntoNews(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        return new RxInserter<>(connection, News_Schema.INSTANCE, onConflictAlgorithm, withoutAutoId);
    }

    
    @WorkerThread
    public void transactionSync(@NonNull Runnable runnable) {
        // Passes the runnable to the connection, which runs it as one transaction; blocking, hence
        // the worker-thread annotation.
        connection.transactionSync(runnable);
    }

    
    @CheckResult
    @NonNull
    public Completable transactionAsCompletable(@NonNull final Runnable runnable) {
        // Nothing runs until subscription; then the transaction runs on the subscribing thread,
        // and an exception thrown by the runnable is passed to the subscriber as an error.
        return Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                transactionSync(runnable);
            }
        });
    }

    
    public void transactionNonExclusiveSync(@NonNull Runnable runnable) {
        // Same as transactionSync except for the connection's non-exclusive transaction method.
        connection.transactionNonExclusiveSync(runnable);
    }

    
    @CheckResult
    @NonNull
    public Completable transactionNonExclusiveAsCompletable(@NonNull final Runnable runnable) {
        return Completable.fromRunnable(new Runnable() {
            @Override
            public void run() {
                transactionNonExclusiveSync(runnable);
            }
        });
    }

    
    @NonNull
    @WorkerThread
    public Account_Updater updateAccount() {
        return new Account_Updater(connection, Account_Schema.INSTANCE);
    }
    @NonNull
    @WorkerThread
    public News_Updater updateNews() {
        // Each call returns a new updater with empty contents and no conditions.
        return new News_Updater(connection, News_Schema.INSTANCE);
    }

    
    @NonNull
    @WorkerThread
    public Account_Deleter deleteFromAccount() {
        return new Account_Deleter(connection, Account_Schema.INSTANCE);
    }
    @NonNull
    @WorkerThread
    public News_Deleter deleteFromNews() {
        return new News_Deleter(connection, News_Schema.INSTANCE);
    }

    
    public void deleteAll() {
        // Delegates to the connection; what it clears depends on the connection's own deleteAll.
        connection.deleteAll();
    }

    @Override
    @NonNull
    public List<Schema<?>> getSchemas() {
        return SCHEMAS;
    }
    
    @Override
    @NonNull
    public RxOrmaConnection getConnection() {
        return connection;
    }

    public void migrate() throws SQLiteConstraintException {
        // Opening the writable database is the only work done here, and the handle it returns is
        // discarded.
        connection.getWritableDatabase();
    }
    
    @NonNull
    public Account newAccountFromCursor(@NonNull Cursor cursor) {
        // Reads the model from column offset 0, so the cursor's columns must begin with the
        // Account schema's columns in schema order.
        return Account_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }
    @NonNull
    public News newNewsFromCursor(@NonNull Cursor cursor) {
        return News_Schema.INSTANCE.newModelFromCursor(connection, cursor, 0);
    }

}
