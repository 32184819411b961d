/*
 * Reads and writes News rows in the Orma database passed to the constructor. Reads and the
 * emptiness check run synchronously on the caller's thread and return plain values. Deletes and
 * inserts return Rx streams wrapped by DaoUtil, so they run on the io scheduler and report on the
 * main thread, and they do nothing until subscribed.
 */
package jp.ad.sakura.saclapp.model.dao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import jp.ad.sakura.saclapp.model.News;
import jp.ad.sakura.saclapp.model.OrmaDatabase;

public class NewsDao {

    private final OrmaDatabase db;

    public NewsDao(final OrmaDatabase db) {
        this.db = db;
    }

    /**
     * Runs a count query right away on the calling thread; true only when the table holds zero
     * rows.
     */
    public boolean isEmpty() {
        return db.selectFromNews().count() == 0;
    }

    /**
     * The Single emits the number of rows deleted.
     */
    public Single<Integer> deleteAll() {
        return DaoUtil.addCommonOptions(db.deleteFromNews().executeAsSingle());
    }

    public Single<Integer> deleteByCategory(String category) {
        return DaoUtil.addCommonOptions(db.deleteFromNews()
                .categoryEq(category)
                .executeAsSingle());
    }

    /**
     * Newest first by publication date; getNewsList below applies no ordering.
     */
    public List<News> getAll() {
        return db.selectFromNews().orderByPubDateDesc().toList();
    }

    public List<News> getNewsList(String category) {
        return db
                .selectFromNews()
                .categoryEq(category)
                .toList();
    }

    /**
     * Emits a row id for each inserted News.
     */
    public Observable<Long> insertAll(List<News> newsCollection) {
        return DaoUtil.addCommonOptions(
                db.prepareInsertIntoNews().executeAllAsObservable(newsCollection)
        );
    }

}
