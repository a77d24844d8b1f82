/*
 * Holds sign-in state, credit values and a balance, and formats the balance as text.
 */
package com.pelraren.database.bean.user

data class SigninConfigModel(
    var balance: Int = 0,
    var config: Config?,
    var isSignin: Boolean = false,
    var expectCredit: Int = 0
) {
    fun getBlalance() = try {
        // Balances over 10000 are shortened: 123456 / 100 gives 1234 by integer division, then
        // 12.34, shown as "12.34W". A balance of 10000 stays "10000". Any thrown error gives an
        // empty string.
        if (balance > 10000) "${(balance / 100 + 0.0) / 100}W" else "$balance"
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }
}
