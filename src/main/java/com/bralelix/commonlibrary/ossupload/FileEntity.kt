/*
 * Holds the metadata of one file (type, name, MIME type, size, path and three integer counters)
 * and makes it Parcelable so it can be passed through Android Bundles and Intents. The parcel
 * constructor rebuilds an instance by reading values in exactly the order that writeToParcel
 * writes them.
 */
package com.bralelix.commonlibrary.ossupload

import android.os.Parcel
import android.os.Parcelable

data class FileEntity(
    var type: Int,      //文件类型
    var name: String,   //文件名称
    var mime: String,   //文件mime类型
    var size: Int,      //文件大小
    var url: String,    //文件路径
    var duration: Int,
    var score: Int,
    var speakCount: Int
) : Parcelable{
    /**
     * Reads the values in the same order that writeToParcel writes them. The `!!` throws if a
     * string slot holds null, but the non-null String properties never write one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * This field order must match the parcel constructor. Adding, removing or reordering a
     * property means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(mime)
        parcel.writeInt(size)
        parcel.writeString(url)
        parcel.writeInt(duration)
        parcel.writeInt(score)
        parcel.writeInt(speakCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the name CREATOR when it rebuilds instances. newArray
     * returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<FileEntity> {
        override fun createFromParcel(parcel: Parcel): FileEntity {
            return FileEntity(parcel)
        }

        override fun newArray(size: Int): Array<FileEntity?> {
            return arrayOfNulls(size)
        }
    }
}
