/*
 * Gson model of CPU monitoring, in which Data maps each sample time, parsed as a Date key, to a
 * single CPU-TIME value.
 */
package jp.ad.sakura.saclapp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class ServerMonitorResponse implements Serializable {

    @SerializedName("is_ok")
    public Boolean isOk;

    @SerializedName("Data")
    public Map<Date, Metrics> metrics;

    public static class Metrics implements Serializable {

        /**
         * The annotation is required here because the JSON key contains a hyphen, which cannot
         * appear in a Java field name.
         */
        @SerializedName("CPU-TIME")
        public Float cpuTime;

    }

}
