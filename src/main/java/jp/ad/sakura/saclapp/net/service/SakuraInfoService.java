/*
 * Declares one Retrofit GET whose relative URL is only a query string, with the response parsed as
 * Rss.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.feed.Rss;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SakuraInfoService {

    @GET("?services=cloud")
    Call<Rss> getCloudInfo();
}
