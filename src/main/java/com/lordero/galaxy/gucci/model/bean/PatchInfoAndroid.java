/*
 * Carries patch settings (an enable flag, a crash limit, a version code and name, a download
 * location and a sign) and parcels them. Four getters return built-in fallback values when their
 * field is unset and AppUtils.isTonyDevice() returns true, and return the stored value otherwise.
 * The hugo @DebugLog annotations log calls to those getters in debug builds.
 */
package com.lordero.galaxy.gucci.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordero.galaxy.gucci.util.AppUtils;

import hugo.weaving.DebugLog;

public class PatchInfoAndroid implements Parcelable {
    private int enable;
    private int versionCode;
    private int max_crash_count = 0;
    private String version;
    private String url;
    private String sign;

    /**
     * Reads enable, max_crash_count and versionCode, then the three strings. This is not
     * declaration order, but it must mirror writeToParcel exactly.
     */
    protected PatchInfoAndroid(Parcel in) {
        enable = in.readInt();
        max_crash_count = in.readInt();
        versionCode = in.readInt();
        version = in.readString();
        url = in.readString();
        sign = in.readString();
    }

    public static final Creator<PatchInfoAndroid> CREATOR = new Creator<PatchInfoAndroid>() {
        @Override
        public PatchInfoAndroid createFromParcel(Parcel in) {
            return new PatchInfoAndroid(in);
        }

        @Override
        public PatchInfoAndroid[] newArray(int size) {
            return new PatchInfoAndroid[size];
        }
    };

    @DebugLog
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @DebugLog
    public int getEnable() {
        // Example: a stored 0 on a device where isTonyDevice() is true yields 1. A stored 1, or
        // any other nonzero value, is returned as is.
        if (enable == 0 && AppUtils.isTonyDevice()) {
            return 1;
        }
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getMax_crash_count() {
        return max_crash_count;
    }

    public void setMax_crash_count(int max_crash_count) {
        this.max_crash_count = max_crash_count;
    }

    @DebugLog
    public String getVersion() {
        // Only null triggers the fallback; an empty string is returned unchanged.
        if (version == null && AppUtils.isTonyDevice()) {
            return "1.0.0";
        }
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @DebugLog
    public String getUrl() {
        // Same null-only fallback as getVersion, returning a fixed location.
        if (url == null && AppUtils.isTonyDevice()) {
            return "https://patches.example/demo/test.apatch";
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @DebugLog
    public String getSign() {
        // Fixed fallback sign, used under the same null and device condition.
        if (sign == null && AppUtils.isTonyDevice()) {
            return "6935a8c70309fe214c7f195849157dd5";
        }
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout that the constructor reads back.
        dest.writeInt(enable);
        dest.writeInt(max_crash_count);
        dest.writeInt(versionCode);
        dest.writeString(version);
        dest.writeString(url);
        dest.writeString(sign);
    }
}
