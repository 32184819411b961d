/*
 * Declares a Retrofit GET for a disk's monitor data, with the id in the path and the @QueryName
 * string appended to the query as a bare name.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.DiskMonitorResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryName;

public interface DiskService {
    @GET("disk/{diskid}/monitor")
    Call<DiskMonitorResponse> getDiskMonitor(@Path("diskid") String diskId, @QueryName String query);
}
