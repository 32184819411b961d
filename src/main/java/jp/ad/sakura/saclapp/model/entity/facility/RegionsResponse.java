/*
 * Gson maps a list reply onto these fields: the is_ok flag, the Count, From and Total integers,
 * and a Regions array whose entries carry the same fields as RegionResponse.Region plus an Index.
 */
package jp.ad.sakura.saclapp.model.entity.facility;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegionsResponse implements Serializable {
        /**
         * The boxed Boolean stays null when is_ok is absent, so unboxing it in a condition would
         * throw NullPointerException.
         */
        @SerializedName("is_ok")
        public Boolean isOk;
        
        @SerializedName("Count")
        public Integer count;
        
        @SerializedName("From")
        public Integer from;
        
        @SerializedName("Total")
        public Integer total;
        
        @SerializedName("Regions")
        public List<Region> regions = null;

    public static class Region implements Serializable{
        @SerializedName("ID")
        public Integer id;

        @SerializedName("Index")
        public Integer index;
        
        @SerializedName("Name")
        public String name;
        
        @SerializedName("Description")
        public String description;
        
        @SerializedName("NameServers")
        public List<String> nameServers = null;

    }

}
