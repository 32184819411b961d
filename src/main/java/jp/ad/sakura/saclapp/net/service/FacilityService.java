/*
 * Declares Retrofit GET calls for regions and zones, each as a list endpoint plus an overload
 * taking an id for a single item.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.facility.RegionResponse;
import jp.ad.sakura.saclapp.model.entity.facility.RegionsResponse;
import jp.ad.sakura.saclapp.model.entity.facility.ZoneResponse;
import jp.ad.sakura.saclapp.model.entity.facility.ZonesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FacilityService {

    @GET("region")
    Call<RegionsResponse> getRegion();

    @GET("region/{regionid}")
    Call<RegionResponse> getRegion(@Path("regionid") String regionId);

    @GET("zone")
    Call<ZonesResponse> getZone();

    @GET("zone/{zoneid}")
    Call<ZoneResponse> getZone(@Path("zoneid") String zoneId);
}
