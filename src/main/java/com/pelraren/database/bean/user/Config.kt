package com.pelraren.database.bean.user

/**
 * 社区开关配置
 */
data class Config (

        var signin : ConfigModel?,
        var not : ConfigModel?,
)
