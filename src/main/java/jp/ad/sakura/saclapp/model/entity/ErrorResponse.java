/*
 * Reads the JSON key "message"; with no @SerializedName, the field name is the key. Unlike the
 * other models, it is not Serializable.
 */
package jp.ad.sakura.saclapp.model.entity;

public class ErrorResponse {

    public String message;

}
