package com.pelraren.api.model.user

/*
* Description: 推荐配网区域-城市的数据对象
*/
data class OfflineStoreCityBean(
    var province: String,
    var citys: List<String>
)
