/*
 * Declares a Retrofit GET for an interface's monitor data, with the id in the path and the query
 * string added as a bare query name with no value.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.InterfaceMonitorResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryName;

public interface InterfaceService {
    @GET("interface/{interfaceid}/monitor")
    Call<InterfaceMonitorResponse> getInterfaceMonitor(
            @Path("interfaceid") String interfaceId,
            @QueryName String query
    );
}
