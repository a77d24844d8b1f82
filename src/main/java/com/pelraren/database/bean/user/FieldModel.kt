package com.pelraren.database.bean.user

/**
 * 用户自定义字段信息
 */
data class FieldModel(

        var fieldCode : String?,

        var fieldName : String?,

        var fieldOptions : List<FieldOption>?= null

)
