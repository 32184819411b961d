/*
 * Gson maps the zone-list JSON reply onto these fields: the is_ok flag, the Count, From and Total
 * integers, and a Zones array. Each Zone entry has the layout of ZoneResponse.Zone plus an Index,
 * and its Settings add a DisablePassport flag and a Dev-Database appliance block. All classes are
 * nested here and are distinct from the ZoneResponse ones, so moving data between the two means
 * copying it field by field.
 */
package jp.ad.sakura.saclapp.model.entity.facility;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ZonesResponse implements Serializable {

    @SerializedName("is_ok")
    public Boolean isOk;

    /**
     * Count, From and Total are taken verbatim; this class does not check them against the size of
     * the zones list.
     */
    @SerializedName("Count")
    public Integer count;

    @SerializedName("From")
    public Integer from;

    @SerializedName("Total")
    public Integer total;

    /**
     * Left null when the Zones key is absent, so callers must check before iterating; an empty
     * JSON array yields an empty list instead.
     */
    @SerializedName("Zones")
    public List<Zone> zones = null;

    public static class Zone implements Serializable {

        @SerializedName("ID")
        public Integer id;

        /**
         * Index exists only on list entries; the single-zone Zone class has no such field.
         */
        @SerializedName("Index")
        public Integer index;

        @SerializedName("Name")
        public String name;

        @SerializedName("Description")
        public String description;

        @SerializedName("Region")
        public Region region;

        @SerializedName("DisplayOrder")
        public Integer displayOrder;

        @SerializedName("IsDummy")
        public Boolean isDummy;

        /**
         * Kept as the raw string from the JSON; no date parsing happens for this field.
         */
        @SerializedName("CreatedAt")
        public String createdAt;

        @SerializedName("FTPServer")
        public FtpServer ftpServer;

        @SerializedName("VNCProxy")
        public VncProxy vncProxy;

        @SerializedName("Settings")
        public Settings settings;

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

            /**
             * Boxed, so a missing DisablePassport reads as null, and unboxing it would throw
             * NullPointerException.
             */
            @SerializedName("DisablePassport")
            public Boolean disablePassport;

            public static class Appliance implements Serializable {

                @SerializedName("Database")
                public Database database;

                /**
                 * The JSON key contains a hyphen, which no Java identifier may hold, so
                 * SerializedName supplies the mapping.
                 */
                @SerializedName("Dev-Database")
                public DevDatabase devDatabase;

                public static class Database implements Serializable {
                    @SerializedName("Backup")
                    public Backup backup;

                    @SerializedName("Products")
                    public List<Product> products = null;

                    public static class Backup implements Serializable {
                        @SerializedName("LockLimit")
                        public Integer lockLimit;

                        @SerializedName("RotateLimit")
                        public Integer rotateLimit;

                    }

                    public static class Product implements Serializable {
                        /**
                         * The leading underscore avoids the reserved word package; the annotation
                         * binds the field to the Package key.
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

                /**
                 * DevDatabase repeats the Database layout with its own Backup_ and Product_ types
                 * and adds a Note, so code handling both blocks cannot share one type for them.
                 */
                public static class DevDatabase implements Serializable {
                    @SerializedName("Backup")
                    public Backup_ backup;

                    @SerializedName("Products")
                    public List<Product_> products = null;

                    @SerializedName("Note")
                    public Note note;

                    public static class Backup_ implements Serializable {
                        @SerializedName("LockLimit")
                        public Integer lockLimit;

                        @SerializedName("RotateLimit")
                        public Integer rotateLimit;

                    }

                    public static class Product_ implements Serializable {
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

                    public static class Note implements Serializable {
                        /**
                         * Note's ID is a String, unlike the Integer IDs elsewhere in this reply,
                         * so a numeric JSON ID is read here in its string form.
                         */
                        @SerializedName("ID")
                        public String id;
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
                     * The underscore is needed because a nested class may not reuse the name
                     * Settings of an enclosing class.
                     */
                    public static class Settings_ implements Serializable {
                        @SerializedName("BackupSpanWeekdays")
                        public BackupSpanWeekdays backupSpanWeekdays;

                        public static class BackupSpanWeekdays implements Serializable {
                            /**
                             * Gson fills this Object list by JSON kind, so numbers come back as
                             * Double rather than Integer.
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
                     * Null means the key was absent; an empty array gives an empty list.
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
