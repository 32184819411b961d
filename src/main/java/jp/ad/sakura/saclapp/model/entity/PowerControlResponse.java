/*
 * Gson model of the reply to a power operation, with the is_ok and Success flags both boxed, so
 * absent keys stay null.
 */
package jp.ad.sakura.saclapp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PowerControlResponse implements Serializable {

    @SerializedName("is_ok")
    public Boolean isOk;

    @SerializedName("Success")
    public Boolean success;

}
