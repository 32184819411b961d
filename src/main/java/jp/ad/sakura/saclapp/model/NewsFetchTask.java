/*
 * Fetches one RSS feed for each requested category and replaces that category's cached News rows
 * with the result, then reports to a callback on the UI thread. doInBackground only enqueues the
 * requests; responses reach cacheAll, which deletes and inserts rows before recording the category
 * in succeeds. checkProgress fires onSuccess once the number of recorded categories equals the
 * number requested, and any HTTP or database error calls notifyFailure instead. The progress
 * indicator is silenced while work runs and restored on either outcome.
 */
package jp.ad.sakura.saclapp.model;

import android.app.Activity;
import android.os.AsyncTask;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.model.dao.NewsDao;
import jp.ad.sakura.saclapp.model.entity.feed.Item;
import jp.ad.sakura.saclapp.model.entity.feed.Rss;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;
import jp.ad.sakura.saclapp.utils.ProgressDialogIndicator;

import retrofit2.Response;

/**
 * お知らせ取得
 */
public class NewsFetchTask extends AsyncTask<String, Void, Boolean> {
    /**
     * May be null; every dispatch checks it first.
     */
    private CallBack callback;
    /**
     * Weak, so a pending task does not keep a closed Activity in memory; results are dropped once
     * it is gone.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Shared by the callback threads and used as the lock in checkProgress; a category is added
     * only after its rows are written.
     */
    private final List<String> succeeds = new ArrayList<>();
    private String[] categories = {};

    public NewsFetchTask(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }


    /**
     * The old rows are deleted first and the inserts start only in the delete's onSuccess. That
     * way a category never holds both old and new entries, and a failed delete leaves the old rows
     * in place.
     */
    private void cacheAll(final String category, Rss rss) {
        final List<News> newsList = new ArrayList<>();
        for (Item item : rss.getChannel().getItems()) {
            News news = new News(item);
            news.category = category;
            newsList.add(news);
        }

        // DBに保存
        // 古いお知らせを削除し、取得できた内容を保存する
        final NewsDao dao = new NewsDao(SaclApp.getDb());
        dao.deleteByCategory(category)
                .subscribe(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        dao.insertAll(newsList)
                                .subscribe(new DisposableObserver<Long>() {
                                    @Override
                                    public void onNext(Long id) {
                                        // no op
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        notifyFailure();
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Only a finished insert counts a category as done, so a
                                        // failed category keeps the total short and onSuccess
                                        // never fires for this run.
                                        succeeds.add(category);
                                        checkProgress();
                                    }
                                });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        notifyFailure();
                    }
                });
    }

    /**
     * Works by counting: with three categories requested, the third completed insert makes the
     * size 3, which equals categories.length and triggers onSuccess.
     */
    private void checkProgress() {
        synchronized (succeeds) {
            if (succeeds.size() == categories.length) {
                // The indicator is restored even when the Activity is gone.
                ProgressDialogIndicator.getInstance().setSilent(false);
                if (!isActivityExist()) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        }
    }

    /**
     * Throws IllegalStateException if the Activity was collected, so callers check isActivityExist
     * first.
     */
    private Activity getActivity() {
        Activity activity = activityWeakReference.get();
        if (activity == null) throw new IllegalStateException("Could not find weak reference");
        return activity;
    }

    private boolean isActivityExist() {
        return activityWeakReference.get() != null;
    }

    /**
     * Can run once per failing request, so the callback may get several onFailure calls in one
     * run.
     */
    private void notifyFailure() {
        ProgressDialogIndicator.getInstance().setSilent(false);
        if (!isActivityExist()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    protected void onPreExecute() {
        if (!isActivityExist()) {
            // 実行中にアプリを閉じた場合
            return;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
    }

    @Override
    protected void onCancelled() {
    }

    public void setCallBack(CallBack callback) {
        this.callback = callback;
    }

    @SuppressFBWarnings(
            value = {
                    "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE",
                    "SIC_INNER_SHOULD_BE_STATIC_ANON"
            }
    )
    @Override
    protected Boolean doInBackground(String... categoryArray) {
        // Returns false without silencing the indicator or sending requests when the Activity is
        // already gone.
        if (!isActivityExist()) {
            return false;
        }
        // Set before any request is enqueued, so checkProgress compares against the full list.
        categories = categoryArray;
        ProgressDialogIndicator.getInstance().setSilent(true);

        // Each entry should be one of the three News constants; any other value starts no request,
        // so the count can never reach the total.
        for (final String category : categoryArray) {
            if (category.equals(News.CLOUD_NEWS)) {
                ApiServiceFactory.getCloudNewsService().getCloudNews().enqueue(new CommonCallback<Rss>() {
                    @Override
                    public boolean onErrorStatus(Response<Rss> response) {
                        notifyFailure();
                        return false;
                    }

                    @Override
                    public void onSuccess(Rss result) {
                        cacheAll(category, result);
                    }
                });
            }
            if (category.equals(News.CLOUD_INFO)) {
                ApiServiceFactory.getSakuraInfoService().getCloudInfo().enqueue(new CommonCallback<Rss>() {
                    @Override
                    public boolean onErrorStatus(Response<Rss> response) {
                        notifyFailure();
                        return false;
                    }

                    @Override
                    public void onSuccess(Rss result) {
                        cacheAll(category, result);
                    }
                });
            }
            if (category.equals(News.CLOUD_MAINTENANCE_AND_FAULT)) {
                ApiServiceFactory.getSakuraRssService().getCloudMaintenanceAndFaultInformation().enqueue(new CommonCallback<Rss>() {
                    @Override
                    public boolean onErrorStatus(Response<Rss> response) {
                        notifyFailure();
                        return false;
                    }

                    @Override
                    public void onSuccess(Rss result) {
                        cacheAll(category, result);
                    }
                });
            }
        }

        // True only means the requests were enqueued; the outcome arrives later through the
        // callback.
        return true;
    }

    public interface CallBack {
        void onSuccess();

        void onFailure();
    }
}
