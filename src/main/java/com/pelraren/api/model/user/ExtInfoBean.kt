package com.pelraren.api.model.user

import com.pelraren.database.bean.user.FieldModel

/*
* Description: 地址等相关信息
*/
data class ExtInfoBean(
    var list: List<FieldModel>?
)
