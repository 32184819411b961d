/*
 * Declares Retrofit calls for servers: reading power state, switching power on, off and resetting
 * it, listing servers, and fetching monitor data.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.PowerControlResponse;
import jp.ad.sakura.saclapp.model.entity.PowerResponse;
import jp.ad.sakura.saclapp.model.entity.ServerMonitorResponse;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryName;

public interface ServerService {

    @GET("server/{serverid}/power")
    Call<PowerResponse> getPower(@Path("serverid") String serverId);

    /**
     * PUT and DELETE on the same power path map to on and off, and both return a
     * PowerControlResponse, as reset does.
     */
    @PUT("server/{serverid}/power")
    Call<PowerControlResponse> powerOn(@Path("serverid") String serverId);

    @DELETE("server/{serverid}/power")
    Call<PowerControlResponse> powerOff(@Path("serverid") String serverId);

    @PUT("server/{serverid}/reset")
    Call<PowerControlResponse> powerReset(@Path("serverid") String serverId);

    /**
     * The query name string is sent as given; ServerFragmentViewModel builds it from the
     * server_paging_query_parameter format resource.
     */
    @GET("server")
    Call<ServerResponse> getServer(@QueryName String queryName);

    @GET("server/{serverid}/monitor")
    Call<ServerMonitorResponse> getServerMonitor(
            @Path("serverid") String serverId, @QueryName String query
    );

}
