package com.github.gfx.android.orma.rx;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConditionBase;

import io.reactivex.Single;

/** Stand-in for the Orma library: a deleter that can also run as a Single. */
public abstract class RxDeleter<Model, D extends RxDeleter<Model, D>> extends Deleter<Model, D> {

    public RxDeleter(@NonNull RxOrmaConnection conn) {
        super(conn);
    }

    public RxDeleter(@NonNull OrmaConditionBase<Model, ?> that) {
        super(that);
    }

    /** Deletes on subscription (each time) and emits the number of deleted rows. */
    @CheckResult
    @NonNull
    public Single<Integer> executeAsSingle() {
        return Single.fromCallable(this::execute);
    }
}
