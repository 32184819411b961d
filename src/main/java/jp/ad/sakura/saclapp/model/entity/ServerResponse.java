/*
 * Gson model of a server list response and of the server object used throughout the app. Each
 * Server holds its instance state, zone, plan, disks and network interfaces as nested classes, and
 * @SerializedName gives every JSON key. Unlike PowerResponse, the timestamps here are typed as
 * Date. The getFormatted methods turn them into display text using the shared DISPLAY_DATE_FORMAT
 * pattern, or into a resource placeholder when a timestamp is null. Every class implements
 * Serializable, which ServerData relies on when it writes a Server into a Parcel.
 */
package jp.ad.sakura.saclapp.model.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;

public class ServerResponse implements Serializable {

    @SerializedName("is_ok")
    public Boolean isOk;

    /**
     * Count, From and Total are copied from the JSON as boxed integers; nothing here checks them
     * against the size of servers.
     */
    @SerializedName("Count")
    public Integer count;

    @SerializedName("From")
    public Integer from;

    @SerializedName("Total")
    public Integer total;

    /**
     * Stays null when the JSON has no Servers key, so callers must check it before iterating.
     */
    @SerializedName("Servers")
    public List<Server> servers = null;

    /**
     * One server entry. It is serialized whole by ServerData, so every field type below must stay
     * Serializable or be left to Gson as a plain map, list or primitive.
     */
    public static class Server implements Serializable {

        @SerializedName("Instance")
        public Instance instance;

        @SerializedName("Zone")
        public Zone zone;

        /**
         * Typed as Date, so the Gson instance must be able to parse the API's timestamp text. When
         * this is null, getFormattedCreatedAt returns the placeholder text.
         */
        @SerializedName("CreatedAt")
        public Date createdAt;

        @SerializedName("ModifiedAt")
        public Date modifiedAt;

        @SerializedName("Index")
        public Integer index;

        @SerializedName("ID")
        public String id;

        @SerializedName("Name")
        public String name;

        @SerializedName("Description")
        public String description;

        @SerializedName("HostName")
        public String hostName;

        @SerializedName("Availability")
        public String availability;

        @SerializedName("ServiceClass")
        public String serviceClass;

        /**
         * Object-typed fields such as this one, appliance and privateHost hold whatever generic
         * map, list or primitive Gson builds for that key.
         */
        @SerializedName("Icon")
        public Object icon;

        @SerializedName("ServerPlan")
        public ServerPlan serverPlan;

        @SerializedName("InterfaceDriver")
        public String interfaceDriver;

        @SerializedName("Appliance")
        public Object appliance;

        /**
         * Stays null when the Disks key is absent; the same holds for interfaces and tags.
         */
        @SerializedName("Disks")
        public List<Disk> disks = null;

        @SerializedName("Interfaces")
        public List<Interface> interfaces = null;

        @SerializedName("Tags")
        public List<Object> tags = null;

        @SerializedName("PrivateHost")
        public Object privateHost;

        /**
         * Builds a new SimpleDateFormat on each call, so no formatter state is shared between
         * threads. It formats with the device's default locale and time zone: a four-digit year,
         * two-digit month and day, then the time on a 24-hour clock to the second, separated by
         * dashes, a space and colons.
         */
        @SuppressLint("SimpleDateFormat")
        public String getFormattedCreatedAt() {
            return createdAt == null ?
                    SaclApp.getApplication().getString(R.string.server_detail_date_empty_text) :
                    new SimpleDateFormat(DISPLAY_DATE_FORMAT).format(createdAt);
        }

        /**
         * Same rule as getFormattedCreatedAt, applied to the server's own modifiedAt.
         */
        @SuppressLint("SimpleDateFormat")
        public String getFormattedModifiedAt() {
            return modifiedAt == null ?
                    SaclApp.getApplication().getString(R.string.server_detail_date_empty_text) :
                    new SimpleDateFormat(DISPLAY_DATE_FORMAT).format(modifiedAt);
        }

        /**
         * 最初のインターフェースにIPアドレスがあるか
         */
        public boolean hasIpAddress() {
            // Checks only the first interface. An empty list returns false without reading any
            // element, and a null IPAddress on the first interface also returns false even when
            // later interfaces have addresses. interfaces must be non-null when this is called.
            return interfaces.size() > 0 && interfaces.get(0).ipAddress != null;
        }

        /**
         * Runtime state of the server. Unlike PowerResponse.Instance, its two timestamps are
         * parsed as Date and have their own formatting methods below.
         */
        public static class Instance implements Serializable {

            /**
             * Gson maps the JSON string to the ServerInstanceStatus constant of the same name; any
             * other value leaves this field null.
             */
            @SerializedName("Status")
            public ServerInstanceStatus status;

            @SerializedName("StatusChangedAt")
            public Date statusChangedAt;

            @SerializedName("ModifiedAt")
            public Date modifiedAt;

            @SerializedName("BeforeStatus")
            public String beforeStatus;

            @SerializedName("Host")
            public Host host;

            /**
             * Holds only an id, separate from the enclosing Server object.
             */
            @SerializedName("Server")
            public Server_ server;

            @SerializedName("CDROM")
            public Object cdRom;

            @SerializedName("MigrationAllowed")
            public Object migrationAllowed;

            @SerializedName("MigrationSchedule")
            public Object migrationSchedule;

            @SerializedName("MigrationProgress")
            public Object migrationProgress;

            @SerializedName("Warnings")
            public String warnings;

            /**
             * Read independently of the warnings text; nothing keeps the two in step.
             */
            @SerializedName("WarningsValue")
            public Integer warningsValue;

            public static class Server_ implements Serializable {

                @SerializedName("ID")
                public String id;

            }

            public static class Host implements Serializable {

                @SerializedName("Class")
                public String _class;

                @SerializedName("Name")
                public String name;

                @SerializedName("Version")
                public Integer version;

                @SerializedName("SystemVersion")
                public String systemVersion;

                @SerializedName("ForPrivate")
                public Boolean forPrivate;

                @SerializedName("InfoURL")
                public String infoUrl;

            }

            /**
             * Formats this instance's modifiedAt, which is a separate value from
             * Server.modifiedAt, with the same pattern and placeholder rule.
             */
            @SuppressLint("SimpleDateFormat")
            public String getFormattedModifiedAt() {
                return modifiedAt == null ?
                        SaclApp.getApplication().getString(R.string.server_detail_date_empty_text) :
                        new SimpleDateFormat(DISPLAY_DATE_FORMAT).format(modifiedAt);
            }

            /**
             * Same pattern and placeholder rule, applied to the time the status last changed.
             */
            @SuppressLint("SimpleDateFormat")
            public String getFormattedStatusChangedAt() {
                return statusChangedAt == null ?
                        SaclApp.getApplication().getString(R.string.server_detail_date_empty_text) :
                        new SimpleDateFormat(DISPLAY_DATE_FORMAT).format(statusChangedAt);
            }
        }

        /**
         * Zone the server is placed in, with its region, its VNC proxy and FTP endpoints, and
         * nested settings.
         */
        public static class Zone implements Serializable {

            @SerializedName("ID")
            public Integer id;

            @SerializedName("Name")
            public String name;

            @SerializedName("Description")
            public String description;

            @SerializedName("Region")
            public Region region;

            @SerializedName("VNCProxy")
            public VncProxy vncProxy;

            @SerializedName("FTPServer")
            public FtpServer ftpServer;

            @SerializedName("DisplayOrder")
            public Integer displayOrder;

            /**
             * Boxed flag, so an absent key stays null rather than false.
             */
            @SerializedName("IsDummy")
            public Boolean isDummy;

            @SerializedName("Settings")
            public Settings settings;

            public static class VncProxy implements Serializable {

                @SerializedName("IPAddress")
                public String ipAddress;

                @SerializedName("HostName")
                public String hostName;

            }

            /**
             * Settings, Subnet and Plan mirror the JSON nesting level for level; the staff and
             * member lists stay null when absent.
             */
            public static class Settings implements Serializable {

                @SerializedName("Subnet")
                public Subnet subnet;

                public static class Subnet implements Serializable {

                    @SerializedName("Plan")
                    public Plan plan;

                    public static class Plan implements Serializable {

                        @SerializedName("Staff")
                        public List<Integer> staff = null;

                        @SerializedName("Member")
                        public List<Integer> member = null;

                    }

                }

            }

            public static class Region implements Serializable {

                @SerializedName("ID")
                public Integer id;

                @SerializedName("Name")
                public String name;

                @SerializedName("Description")
                public String description;

                /**
                 * A list of strings, null when the key is absent.
                 */
                @SerializedName("NameServers")
                public List<String> nameServers = null;

            }

            public static class FtpServer implements Serializable {

                @SerializedName("IPAddress")
                public String ipAddress;

                @SerializedName("HostName")
                public String hostName;

            }

        }

        /**
         * Plan of the server: CPU and MemoryMB are read as boxed integers exactly as the JSON
         * gives them.
         */
        public static class ServerPlan implements Serializable {

            @SerializedName("ID")
            public Integer id;

            @SerializedName("Name")
            public String name;

            @SerializedName("ServiceClass")
            public String serviceClass;

            @SerializedName("CPU")
            public Integer cpu;

            @SerializedName("MemoryMB")
            public Integer memoryMb;

        }

        /**
         * One network interface. IPAddress is the only field that hasIpAddress reads.
         */
        public static class Interface implements Serializable {

            /**
             * Object-typed, unlike the String host name on Server, so Gson keeps whatever JSON
             * value appears.
             */
            @SerializedName("HostName")
            public Object hostName;

            @SerializedName("MACAddress")
            public String macAddress;

            @SerializedName("IPAddress")
            public String ipAddress;

            /**
             * Connected switch, with two separate subnet shapes: Subnet_ has an id, a network
             * address and an internet block, while UserSubnet has only a mask length and a default
             * route.
             */
            @SerializedName("Switch")
            public Switch _switch;

            @SerializedName("UserIPAddress")
            public Object userIpAddress;

            @SerializedName("ID")
            public String id;

            @SerializedName("PacketFilter")
            public Object packetFilter;

            public static class Switch implements Serializable {

                @SerializedName("ID")
                public String id;

                @SerializedName("Name")
                public String name;

                @SerializedName("Scope")
                public String scope;

                @SerializedName("Subnet")
                public Subnet_ subnet;

                @SerializedName("UserSubnet")
                public UserSubnet userSubnet;

                public static class UserSubnet implements Serializable {

                    @SerializedName("NetworkMaskLen")
                    public Integer networkMaskLen;

                    @SerializedName("DefaultRoute")
                    public String defaultRoute;

                }

                public static class Subnet_ implements Serializable {

                    /**
                     * Object-typed, so either a number or a string id is accepted as Gson parses
                     * it.
                     */
                    @SerializedName("ID")
                    public Object id;

                    @SerializedName("NetworkAddress")
                    public String networkAddress;

                    @SerializedName("NetworkMaskLen")
                    public Integer networkMaskLen;

                    @SerializedName("DefaultRoute")
                    public String defaultRoute;

                    @SerializedName("Internet")
                    public Internet internet;

                    public static class Internet implements Serializable {

                        /**
                         * Boxed integer, null when the Internet block lacks the key.
                         */
                        @SerializedName("BandWidthMbps")
                        public Integer bandWidthMbps;

                    }

                }

            }

        }

        /**
         * One attached disk; ConnectionOrder and the size are boxed integers, and the plan and
         * storage are nested objects.
         */
        public static class Disk implements Serializable {

            @SerializedName("Connection")
            public String connection;

            @SerializedName("ConnectionOrder")
            public Integer connectionOrder;

            @SerializedName("SizeMB")
            public Integer sizeMb;

            @SerializedName("Plan")
            public Plan_ plan;

            @SerializedName("Storage")
            public Storage storage;

            @SerializedName("BundleInfo")
            public Object bundleInfo;

            @SerializedName("ReinstallCount")
            public Integer reinstallCount;

            @SerializedName("ID")
            public String id;

            @SerializedName("Name")
            public String name;

            @SerializedName("ToBeInitialized")
            public Boolean toBeInitialized;

            @SerializedName("Availability")
            public String availability;

            public static class Storage implements Serializable {

                @SerializedName("ID")
                public String id;

                @SerializedName("Class")
                public String _class;

                /**
                 * Kept as a string, although it is an index in the JSON.
                 */
                @SerializedName("MountIndex")
                public String mountIndex;

            }

            public static class Plan_ implements Serializable {

                @SerializedName("ID")
                public Integer id;

            }

        }

    }

    /**
     * Pattern shared by all four getFormatted methods; it is read on each call when the new
     * formatter is built.
     */
    static String DISPLAY_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

}
