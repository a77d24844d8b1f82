/*
 * Authorization state for a phone at the given ip. authState takes one of the codes below, from
 * NO_AUTH (-1) to SHOW_AUTH_ALWAYS (2).
 */
package com.pelraren.control.bean.vcontrol

data class AuthCode(
    var ip: String,
    /**
     * 询问状态码
     */
    var authState: Int = 0,
    /**
     * 别人手机的登录的名称
     */
    var phoneName: String? = null,
    var phoneUid: String? = null,
    var authCode: String? = null,
    var timeOut: Int = 0
) {
    /**
     * Prints the same fields as the generated data-class form, including authCode.
     */
    override fun toString(): String {
        return "AuthCode(ip='" + ip + "', authState=" + authState + ", phoneName=" + phoneName +
                ", phoneUid=" + phoneUid + ", authCode=" + authCode + ", timeOut=" + timeOut + ")"
    }

    companion object {
        //  没有权限
        const val NO_AUTH = -1

        //  显示权限请求的界面
        const val SHOW_AUTH_PERMISSION_DIALOG = 0

        //  显示权限码的界面(MV2225Q)
        const val SHOW_AUTH_VERIFICATION_CODE_DIALOG = 1

        //  显示权限码的界面(米家)
        const val SHOW_AUTH_ALWAYS = 2
    }
}
