/*
 * Declares Retrofit GET calls that fetch bill data, either by contract with optional year and
 * month path segments or by bill number.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.BillResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BillService {
    @GET("bill/by-contract/{accountid}")
    Call<BillResponse> getBill(
        @Path("accountid") String accountId
    );

    @GET("bill/by-contract/{accountid}/{year}")
    Call<BillResponse> getBill(
        @Path("accountid") String accountId,
        @Path("year") String year
    );

    @GET("bill/by-contract/{accountid}/{year}/{month}")
    Call<BillResponse> getBill(
        @Path("accountid") String accountId,
        @Path("year") String year,
        @Path("month") String month
    );

    @GET("bill/id/{billno}")
    Call<BillResponse> getBillFromBillNo(@Path("billno") String billNo);
}
