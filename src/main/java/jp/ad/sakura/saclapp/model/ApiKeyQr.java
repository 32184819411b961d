/*
 * Holds the account ID and token pair read from an API-key QR code; isValid is true only when none
 * of the three is null or empty.
 */
package jp.ad.sakura.saclapp.model;

import android.text.TextUtils;

public class ApiKeyQr {

    public String accountId;
    public String accessToken;
    public String accessTokenSecret;

    public ApiKeyQr(String accountId, String accessToken, String accessTokenSecret) {
        this.accountId = accountId;
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
    }

    public boolean isValid() {
        return !(TextUtils.isEmpty(accountId) || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(accessTokenSecret));
    }
}
