/*
 * Gson model of a server power state response. Its Instance carries the status as a
 * ServerInstanceStatus, host details and several Object-typed fields. It mirrors
 * ServerResponse.Server.Instance, except that StatusChangedAt and ModifiedAt stay raw strings, so
 * no date parsing happens on this path.
 */
package jp.ad.sakura.saclapp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PowerResponse implements Serializable {

    @SerializedName("is_ok")
    public Boolean isOk;

    @SerializedName("Instance")
    public Instance instance;

    public static class Instance implements Serializable {

        /**
         * Gson maps the JSON string to the constant with the same name (up, cleaning or down); any
         * other value leaves this field null.
         */
        @SerializedName("Status")
        public ServerInstanceStatus status;

        @SerializedName("StatusChangedAt")
        public String statusChangedAt;

        @SerializedName("ModifiedAt")
        public String modifiedAt;

        @SerializedName("BeforeStatus")
        public String beforeStatus;

        @SerializedName("Host")
        public Host host;

        @SerializedName("Server")
        public Server server;

        /**
         * Object-typed fields receive whatever generic structure Gson builds for the JSON value.
         */
        @SerializedName("CDROM")
        public Object cdRom;

        @SerializedName("MigrationAllowed")
        public Object migrationAllowed;

        @SerializedName("MigrationSchedule")
        public Object migrationSchedule;

        @SerializedName("MigrationProgress")
        public Object migrationProgress;

        /**
         * The warning text and its numeric value are read independently; nothing here keeps the
         * two consistent.
         */
        @SerializedName("Warnings")
        public String warnings;

        @SerializedName("WarningsValue")
        public Integer warningsValue;

        public static class Server implements Serializable {

            @SerializedName("ID")
            public String id;

        }

        public static class Host implements Serializable {

            @SerializedName("Class")
            public String _class;

            @SerializedName("Name")
            public String name;

            /**
             * Parsed as an Integer, while SystemVersion is kept as a string.
             */
            @SerializedName("Version")
            public Integer version;

            @SerializedName("SystemVersion")
            public String systemVersion;

            @SerializedName("ForPrivate")
            public Boolean forPrivate;

            @SerializedName("InfoURL")
            public String infoUrl;

        }

    }

}
