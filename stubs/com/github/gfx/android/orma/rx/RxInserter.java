package com.github.gfx.android.orma.rx;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;

import java.util.Collection;

import io.reactivex.Observable;

/** Stand-in for the Orma library: an inserter that can also run as an Observable. */
public class RxInserter<Model> extends Inserter<Model> {

    public RxInserter(@NonNull OrmaConnection conn, @NonNull Schema<Model> schema,
                      @OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        super(conn, schema, onConflictAlgorithm, withoutAutoId);
    }

    /**
     * On subscription, inserts all models in one transaction, then emits each row id in order.
     * If any insert fails, nothing is stored and the error is emitted.
     */
    @CheckResult
    @NonNull
    public Observable<Long> executeAllAsObservable(@NonNull final Collection<Model> models) {
        return Observable.defer(() -> Observable.fromIterable(executeAll(models)));
    }
}
