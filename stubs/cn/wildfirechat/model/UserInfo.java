// Stands in for cn.wildfirechat.model.UserInfo of the Wildfire chat client SDK (the fields the app reads).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only these four fields; the SDK's UserInfo carries and parcels many more.
 */
public class UserInfo implements Parcelable {
    public String uid;
    public String displayName;
    public String portrait;
    public String mobile;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        uid = in.readString();
        displayName = in.readString();
        portrait = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(displayName);
        dest.writeString(portrait);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
