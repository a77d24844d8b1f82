package com.pelraren.database.bean.user

/**
 * 社区开关配置
 */
data class ConfigModel (

        var desc : String?,
        var bg : String?,
        var jumpUrl : String?,
)
