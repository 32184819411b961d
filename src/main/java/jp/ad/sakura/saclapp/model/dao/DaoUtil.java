/*
 * Applies one threading and error policy to database streams. Work is subscribed on the RxJava io
 * scheduler, results are delivered on the Android main thread, and every error is logged to Logcat
 * and Crashlytics as it passes. NewsDao wraps each of its asynchronous Orma calls with
 * addCommonOptions, and both overloads build the same chain.
 */
package jp.ad.sakura.saclapp.model.dao;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class DaoUtil {

    /**
     * subscribeOn keeps the query off the calling thread, and observeOn returns callbacks to the
     * main thread so they can touch views. doOnError only observes the failure, so the error still
     * reaches the subscriber, which must handle onError itself.
     */
    public static <T> Single<T> addCommonOptions(Single<T> single) {
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(getErrorHandler());
    }

    /**
     * Returns a new handler on each call; it holds no state, so any instance behaves the same.
     */
    public static Consumer<Throwable> getErrorHandler() {
        return new CommonHandler();
    }

    public static <T> Observable<T> addCommonOptions(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(getErrorHandler());
    }

    private static class CommonHandler implements Consumer<Throwable> {

        /**
         * Writes the full stack trace to Logcat under this class's name, then passes the exception
         * message as the Crashlytics tag and the stack-trace text as its message.
         */
        @Override
        public void accept(@NonNull Throwable e) throws Exception {
            Log.e(CommonHandler.class.getName(), "exception happened", e);
            Crashlytics.log(Log.ERROR, e.getMessage(), Log.getStackTraceString(e));
        }
    }
}
