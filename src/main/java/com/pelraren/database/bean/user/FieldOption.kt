package com.pelraren.database.bean.user

/**
 * 用户自定义字段信息
 */
data class FieldOption(

        var fieldOptionCode: String?,

        var fieldOptionName : String?,

        var fieldOptionValue:String?,
        // 级联字段
        var fieldChildData: FieldModel?=null
)
