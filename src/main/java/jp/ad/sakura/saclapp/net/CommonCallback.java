/*
 * Base Retrofit callback that turns each response or failure into either an onSuccess call or a
 * short Toast. Subclasses override onSuccess for 2xx bodies and may override onErrorStatus to take
 * over error responses; returning false skips the shared handling. Error responses other than 401
 * and 403 are shown as status code and reason, plus the server's message parsed from the error
 * body when one is found.
 */
package jp.ad.sakura.saclapp.net;

import android.text.TextUtils;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.model.entity.ErrorResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class CommonCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // body() can be null, for example on 204 or 205 replies, so overrides must allow for
            // it.
            onSuccess(response.body());
        } else {
            // Called before ResponseData reads the error body; a body consumed in an override is
            // gone when the shared handler tries to parse it.
            if (!onErrorStatus(response)) {
                return;
            }
            switch (response.code()){
                case 401:
                    handleErrorMessage(SaclApp.getApplication().getString(R.string.message_account_detail_api_key_is_invalid));
                    break;

                case 403:
                    handleErrorMessage(SaclApp.getApplication().getString(R.string.message_account_detail_api_key_does_not_have_permission_to_access));
                    break;

                default:
                    ResponseData responseData = new ResponseData(response);
                    // A 500 with reason Internal Server Error and a parsed message x gives
                    // 500:Internal Server Error, then x on a second line.
                    String message = String.valueOf(responseData.statusCode) + ":" + responseData.message;
                    if (!TextUtils.isEmpty(responseData.errorMessage)) {
                        message = message + "\n" + responseData.errorMessage;
                    }
                    handleErrorMessage(message);
            }

        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        Crashlytics.logException(t);

        // Exact class match: a subclass of UnknownHostException takes the generic branch.
        if (t.getClass() == UnknownHostException.class) {
            handleErrorMessage(SaclApp.getApplication().getString(R.string.api_msg_failed_to_connect_to_the_internet));
        } else {
            String message = t.getMessage();
            if (TextUtils.isEmpty(message)) {
                // Falls back to the simple class name so the Toast is never blank.
                message = t.getClass().getSimpleName();
            }
            handleErrorMessage(message);
        }

    }

    /**
     *  HTTPのレスポンスステータスがエラーステータスだった場合のエラーハンドリング
     * @param response レスポンス
     * @return true:共通のエラーハンドリングを行う false:共通のエラーハンドリングを行わない
     */
    public boolean onErrorStatus(Response<T> response) {
        return true;
    }

    @SuppressWarnings({"EmptyMethod", "unused"})
    public void onSuccess(T t) {
    }

    private class ResponseData {
        int statusCode;
        String message;
        String errorMessage;

        ResponseData(Response<T> response) {
            statusCode = response.code();
            message = response.message();

            try {
                // Parses with the cached tk1a Retrofit's converters whichever endpoint failed, so
                // NullOnEmpty is consulted before Gson.
                Converter<ResponseBody, ErrorResponse> errorConverter = ApiServiceFactory.getRetrofitTk1a().responseBodyConverter(ErrorResponse.class, new Annotation[0]);
                ErrorResponse errorResponse = errorConverter.convert(response.errorBody());
                if (errorResponse != null) {
                    errorMessage = errorResponse.message;
                }
            } catch (IOException e) {
                //errorMessageがopt的な扱いなので落とす
            }
        }
    }

    private void handleErrorMessage(String message) {
        Toast.makeText(SaclApp.getApplication().getCurrentActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
