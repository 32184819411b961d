/*
 * Has no fields, so Gson can build it from any JSON object and ignores every key.
 */
package jp.ad.sakura.saclapp.model.entity;

import java.io.Serializable;

public class EmptyResponse implements Serializable {

    // 使いどころ: レスポンスボディが空の場合

}
