/*
 * Declares Retrofit calls to the auth-status endpoint, one sending a caller-supplied Authorization
 * header and one sending no header argument.
 */
package jp.ad.sakura.saclapp.net.service;

import jp.ad.sakura.saclapp.model.entity.AuthStatus;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface AccountService {

    @GET("auth-status")
    Call<AuthStatus> getAuthStatusWithoutToken(
            @Header("Authorization") String token
    );

    @GET("auth-status")
    Call<AuthStatus> getAuthStatus(
    );

}
