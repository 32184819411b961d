/*
 * Gson maps a JSON reply with an is_ok flag and one Region object (ID, name, description,
 * name-server strings) onto these public fields; keys missing from the JSON leave their fields
 * null.
 */
package jp.ad.sakura.saclapp.model.entity.facility;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegionResponse implements Serializable {

    @SerializedName("is_ok")
    public Boolean isOk;

    @SerializedName("Region")
    public Region region;

    public static class Region implements Serializable{
        @SerializedName("ID")
        public Integer id;

        @SerializedName("Name")
        public String name;

        @SerializedName("Description")
        public String description;

        @SerializedName("NameServers")
        public List<String> nameServers = null;

    }
}
