/*
 * Declares one Retrofit GET of a feed filtered by fixed query parameters and ordered by
 * -event_end, with the response parsed as Rss.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.feed.Rss;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SakuraRssService {
    @GET("feeds/compat/?service=cloud&ordering=-event_end&type=all")
    Call<Rss> getCloudMaintenanceAndFaultInformation();
}
