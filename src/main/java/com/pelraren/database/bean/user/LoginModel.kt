/*
 * Pairs a token string with a UserModel, and both fields can be reassigned.
 */
package com.pelraren.database.bean.user

data class LoginModel(
    var token: String,
    var user: UserModel
)
