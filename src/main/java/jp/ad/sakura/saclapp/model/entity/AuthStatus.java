/*
 * Gson model of an authentication status response. Each field's @SerializedName gives the JSON key
 * it reads, nested JSON objects map onto the inner classes, and keys missing from the JSON leave
 * the fields null. Every class implements Serializable, so a parsed instance, including its
 * Permission enum value, can be passed whole through Java serialization.
 */
package jp.ad.sakura.saclapp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthStatus implements Serializable {

    /**
     * Boxed Boolean, so null means the key was absent, which is distinct from false.
     */
    @SerializedName("is_ok")
    public Boolean isOk;

    @SerializedName("_log_url")
    public String logUrl;

    @SerializedName("Account")
    public Account account;

    @SerializedName("IsAPIKey")
    public Boolean isApiKey;

    @SerializedName("AuthClass")
    public String authClass;

    @SerializedName("AuthMethod")
    public String authMethod;

    /**
     * Gson matches the JSON string against the Permission constant names (view, power, arrange,
     * create); a string that matches none leaves this field null.
     */
    @SerializedName("Permission")
    public Permission permission;

    /**
     * Declared as Object, so Gson fills it with whatever generic map, list or primitive the JSON
     * value holds; the same applies to restFilter.
     */
    @SerializedName("User")
    public Object user;

    @SerializedName("Member")
    public Member member;

    @SerializedName("OperationPenalty")
    public String operationPenalty;

    @SerializedName("ExternalPermission")
    public String externalPermission;

    @SerializedName("RESTFilter")
    public Object restFilter;

    /**
     * Unlike the other nested classes, this one is not static, so each instance belongs to an
     * enclosing AuthStatus.
     */
    public class Member implements Serializable {

        @SerializedName("Class")
        public String _class;

        @SerializedName("Code")
        public String code;

        @SerializedName("Errors")
        public Object errors = null;

    }

    /**
     * Account data, with the default zone and its region nested two levels below it.
     */
    public static class Account implements Serializable {

        @SerializedName("ID")
        public String id;

        @SerializedName("Name")
        public String name;

        @SerializedName("Class")
        public String _class;

        @SerializedName("Code")
        public String code;

        @SerializedName("DefaultZone")
        public DefaultZone defaultZone;

        @SerializedName("Remark")
        public Remark remark;

        public static class DefaultZone implements Serializable {

            @SerializedName("ID")
            public Integer id;

            @SerializedName("Name")
            public String name;

            @SerializedName("Region")
            public Region region;

            public static class Region implements Serializable {

                @SerializedName("ID")
                public Integer id;

                @SerializedName("Name")
                public String name;

            }

        }

        public static class Remark implements Serializable {

            @SerializedName("ZonePermission")
            public ZonePermission zonePermission;

            public static class ZonePermission implements Serializable {

                /**
                 * Kept as the raw string from the JSON; no conversion to a boolean happens here.
                 */
                @SerializedName("is1a")
                public String is1a;

            }

        }

    }

}
