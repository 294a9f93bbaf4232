/*
 * Parcelable wrapper around a status file's path so lists of statuses can travel in intent extras.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.models;

import android.os.Parcel;
import android.os.Parcelable;

/** One status file, handed to the preview screens. */
public class StatusObject implements Parcelable {
    private final String path;

    public StatusObject(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the path is written; createFromParcel must read exactly the same fields in the same
        // order.
        dest.writeString(path);
    }

    /**
     * Parcelable requires this static field named CREATOR to rebuild instances.
     */
    public static final Creator<StatusObject> CREATOR = new Creator<StatusObject>() {
        @Override
        public StatusObject createFromParcel(Parcel in) {
            return new StatusObject(in.readString());
        }

        @Override
        public StatusObject[] newArray(int size) {
            return new StatusObject[size];
        }
    };
}
