/*
 * Models a list of violation records, where each entry links a reported user and an informant,
 * both described by the shared nested UserInfo type.
 */
package com.pelraren.api.model.message

data class ViolationDetailBean(
    val data: MutableList<Data>
)
{
     data class Data(
         val type: Int,
         val unionId: String,
         val uid: Long,
         val userInfo: UserInfo,
         val informantUid: Long,
         val informantUserInfo: UserInfo,
         val content: String,
         val batchNo: String,
         val remarks: String,
         val status: Int,
         val createdAt: String,
         val updatedAt: String

     ){
         /**
          * Used for both userInfo and informantUserInfo, and carries its own uid.
          */
         data class UserInfo(
             val nickName: String,
             val headImgUrl: String,
             val uid: Long,
             val userName: String,
         )
     }
}
