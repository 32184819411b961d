/*
 * Declares one Retrofit GET of the feed path, parsed into an Rss object.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.feed.Rss;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CloudRssService {

    @GET("feed")
    Call<Rss> getCloudNews();

}
