/*
 * Gson maps a single-zone JSON reply onto this tree of public fields: the is_ok flag wraps one
 * Zone, which holds plain values plus nested objects for the FTP server, VNC proxy, region and a
 * Settings block of appliance, backup and subnet options. Each nested class is its own type, so
 * its instances cannot be passed where the look-alike classes of ZonesResponse or RegionResponse
 * are expected. Keys missing from the JSON leave fields null, and Gson skips keys that have no
 * field.
 */
package jp.ad.sakura.saclapp.model.entity.facility;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ZoneResponse implements Serializable {
    @SerializedName("is_ok")
    public Boolean isOk;

    /**
     * The Region nested below mirrors RegionResponse.Region field for field but is a distinct
     * class.
     */
    @SerializedName("Zone")
    public Zone zone;

    public static class Zone implements Serializable {

        @SerializedName("ID")
        public Integer id;

        @SerializedName("Name")
        public String name;

        @SerializedName("Description")
        public String description;

        @SerializedName("Region")
        public Region region;

        /**
         * Integer rather than int, so an absent DisplayOrder reads as null, not zero.
         */
        @SerializedName("DisplayOrder")
        public Integer displayOrder;

        @SerializedName("IsDummy")
        public Boolean isDummy;

        /**
         * CreatedAt stays a raw string; the Date adapter registered in ApiServiceFactory applies
         * only to fields typed as Date.
         */
        @SerializedName("CreatedAt")
        public String createdAt;

        @SerializedName("FTPServer")
        public FtpServer ftpServer;

        @SerializedName("VNCProxy")
        public VncProxy vncProxy;

        @SerializedName("Settings")
        public Settings settings;

        /**
         * FtpServer and VncProxy have the same two fields but are separate types.
         */
        public static class FtpServer implements Serializable {
            @SerializedName("HostName")
            public String hostName;

            @SerializedName("IPAddress")
            public String ipAddress;

        }


        public static class Region implements Serializable {
            @SerializedName("ID")
            public Integer id;

            @SerializedName("Name")
            public String name;

            @SerializedName("Description")
            public String description;

            @SerializedName("NameServers")
            public List<String> nameServers = null;

        }


        public static class VncProxy implements Serializable {
            @SerializedName("HostName")
            public String hostName;

            @SerializedName("IPAddress")
            public String ipAddress;

        }

        public static class Settings implements Serializable {

            @SerializedName("Appliance")
            public Appliance appliance;

            @SerializedName("CommonServiceItem")
            public CommonServiceItem commonServiceItem;

            @SerializedName("Subnet")
            public Subnet subnet;

            public static class Appliance implements Serializable {

                @SerializedName("Database")
                public Database database;

                public static class Database implements Serializable {
                    @SerializedName("Backup")
                    public Backup backup;

                    @SerializedName("Products")
                    public List<Product> products = null;

                    public static class Backup implements Serializable {
                        /**
                         * Both limits are copied as the server sends them; nothing here checks
                         * their range.
                         */
                        @SerializedName("LockLimit")
                        public Integer lockLimit;

                        @SerializedName("RotateLimit")
                        public Integer rotateLimit;

                    }

                    public static class Product implements Serializable {
                        /**
                         * The leading underscore is needed because package is a Java keyword; the
                         * annotation still binds the field to the Package key.
                         */
                        @SerializedName("Package")
                        public String _package;

                        @SerializedName("DefaultPort")
                        public Integer defaultPort;

                        @SerializedName("Versions")
                        public List<String> versions = null;

                        @SerializedName("Availability")
                        public String availability;

                        @SerializedName("Name")
                        public String name;
                    }
                }
            }

            public static class CommonServiceItem implements Serializable {

                @SerializedName("Autobackup")
                public Autobackup autobackup;

                public static class Autobackup implements Serializable {
                    @SerializedName("Settings")
                    public Settings_ settings;

                    /**
                     * The trailing underscore is required: Java forbids a nested class that shares
                     * the simple name of an enclosing class, and this one sits inside Settings.
                     */
                    public static class Settings_ implements Serializable {
                        @SerializedName("BackupSpanWeekdays")
                        public BackupSpanWeekdays backupSpanWeekdays;

                        public static class BackupSpanWeekdays implements Serializable {
                            /**
                             * The element type is Object, so Gson builds each entry by its JSON
                             * kind: numbers arrive as Double, strings as String, objects as maps.
                             */
                            @SerializedName("Disable")
                            public List<Object> disable = null;

                        }

                    }

                }
            }

            public static class Subnet implements Serializable {

                @SerializedName("Plan")
                public Plan plan;

                public static class Plan implements Serializable {
                    /**
                     * Member and Staff are read as integer lists; a null list means the key was
                     * absent, which is distinct from an empty array.
                     */
                    @SerializedName("Member")
                    public List<Integer> member = null;

                    @SerializedName("Staff")
                    public List<Integer> staff = null;

                }

            }
        }
    }
}
