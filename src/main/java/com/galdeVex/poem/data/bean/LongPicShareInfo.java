/*
 * A Parcelable value object that carries share content between Android components. writeToParcel
 * writes four strings and then three ints, and the Parcel constructor reads them back in the same
 * order. CREATOR is the static field Android looks up to call that constructor.
 */
package com.galdevex.poem.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 长图分享的内容: type 3 为对联; warpWord 非 0 时按句换行; showPinyin 为 0 时不显示拼音
 */
public class LongPicShareInfo implements Parcelable {
    public String title;
    public String from;
    public String author;
    public String content;
    public int type;
    public int warpWord;
    public int showPinyin;


    /**
     * The no-arg constructor lets code build an instance and then fill its public fields directly.
     */
    public LongPicShareInfo() {
    }

    /**
     * This must read in exactly the order writeToParcel writes. If, say, the first two reads were
     * swapped, title would receive the from value, and the mismatch would carry on to every later
     * field.
     */
    protected LongPicShareInfo(Parcel in) {
        title = in.readString();
        from = in.readString();
        author = in.readString();
        content = in.readString();
        type = in.readInt();
        warpWord = in.readInt();
        showPinyin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(from);
        dest.writeString(author);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeInt(warpWord);
        dest.writeInt(showPinyin);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<LongPicShareInfo> CREATOR = new Creator<LongPicShareInfo>() {
        @Override
        public LongPicShareInfo createFromParcel(Parcel in) { return new LongPicShareInfo(in); }

        // Android uses this to allocate typed arrays when it unpacks several instances.
        @Override
        public LongPicShareInfo[] newArray(int size) { return new LongPicShareInfo[size]; }
    };
}
