/*
 * Holds one shop address, with every field nullable and defaulted. It implements Parcelable by
 * hand so it can travel as a navigation extra. Writing and reading must follow the same field
 * order. Strings are written directly. userId and acquiescence are each written as a presence int
 * followed by the value only when it is non-null.
 */
package com.pelraren.zhushou.mine.address

import android.os.Parcel
import android.os.Parcelable

data class MineShopAddressItem(
    var consignee : String?  = "",
    var userId : Int?   = 0,
    var telNumber: String?  = "",
    var provinceName: String? = "",
    var provinceDesId: String?  = "",
    var cityName: String?  = "",
    var cityDesId: String? = "",
    var districtName: String?  = "",
    var districtDesId: String? = "",
    var address: String? = "",
    var provinceCityDistrictAddress: String?  = "",
    var addressDesId: String?  = "",
    var acquiescence: Boolean? = false
) : Parcelable {
    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object supplies.
     */
    companion object CREATOR : Parcelable.Creator<MineShopAddressItem> {
        override fun createFromParcel(parcel: Parcel): MineShopAddressItem {
            return MineShopAddressItem(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<MineShopAddressItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These writes must match the argument order of the constructor call in createFromParcel.
        // Any mismatch shifts every later field.
        dest.writeString(consignee)

        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        val id = userId
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        dest.writeString(telNumber)
        dest.writeString(provinceName)
        dest.writeString(provinceDesId)
        dest.writeString(cityName)
        dest.writeString(cityDesId)
        dest.writeString(districtName)
        dest.writeString(districtDesId)
        dest.writeString(address)
        dest.writeString(provinceCityDistrictAddress)
        dest.writeString(addressDesId)

        val acquiescenceId = acquiescence
        if (acquiescenceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (acquiescenceId) 1 else 0)
        }
    }

}
