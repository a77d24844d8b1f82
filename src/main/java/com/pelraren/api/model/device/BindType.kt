package com.pelraren.api.model.device

/**
 * Picks which binding explanation page is shown; only DEFAULT leaves binding optional.
 */
enum class BindType {
    DEFAULT, // 不强制绑定的说明页面
    TIP2, // 强制绑定 简单用户的说明页面
    TIP3, // 强制绑定 详细的说明页面
}
