/*
 * Parcelable holder for one ServerResponse.Server, so that it can be put into a Parcel.
 * writeToParcel writes the server with writeValue, which handles a Serializable object through
 * Java serialization, and the private Parcel constructor reads it back with readValue. The two
 * must handle the same single value in the same order.
 */
package jp.ad.sakura.saclapp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerData implements Parcelable {

    private ServerResponse.Server server;

    public ServerResponse.Server getServer() {
        return server;
    }

    public void setServer(ServerResponse.Server server) {
        this.server = server;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This works only because Server and all its nested types implement Serializable; a null
        // server is written, and read back, as null.
        dest.writeValue(server);
    }

    public ServerData() {
    }

    private ServerData(Parcel in) {
        // Passes Server's class loader so that the app's model classes can be resolved while
        // reading.
        server = (ServerResponse.Server) in.readValue(ServerResponse.Server.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field to rebuild instances from a Parcel, as the
     * Parcelable contract requires.
     */
    public static final Parcelable.Creator<ServerData> CREATOR = new Parcelable.Creator<ServerData>() {
        @Override
        public ServerData createFromParcel(Parcel source) {
            return new ServerData(source);
        }

        @Override
        public ServerData[] newArray(int size) {
            return new ServerData[size];
        }
    };

}
