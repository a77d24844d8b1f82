/*
 * Sets device_ip on every user_device row whose product_sn matches productSn under LIKE.
 */
package com.pelraren.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.pelraren.database.bean.UserDeviceItem

@Dao
interface UserDeviceItemDao : BaseDao<UserDeviceItem> {
    @Query("UPDATE user_device SET device_ip = :ip WHERE product_sn LIKE :productSn")
    fun updateDeviceIp(ip: String, productSn: String)
}
