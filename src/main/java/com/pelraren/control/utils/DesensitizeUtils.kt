/*
 * Masks personal data by keeping a fixed number of leading and trailing characters and starring
 * the middle, with one rule per data kind plus a configurable generic one. Every method returns an
 * empty string for null or empty input and returns short values unmasked.
 */
package com.pelraren.control.utils

/**
 * 脱敏工具类
 * 用于对敏感信息进行脱敏处理
 */
object DesensitizeUtils {

    fun desensitizeName(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        // A single character comes back as is; otherwise only the first survives, so "abc" becomes
        // "a**".
        if (name.length == 1) return name
        return name[0] + "*".repeat(name.length - 1)
    }

    fun desensitizePhone(phone: String?): String {
        if (phone.isNullOrEmpty()) return ""
        // Spaces and hyphens are stripped first, so even unmasked results come back cleaned; a
        // 12-character number keeps 3, stars 5 and keeps 4.
        val cleanPhone = phone.replace(Regex("[\\s-]"), "")
        if (cleanPhone.length <= 7) return cleanPhone
        if (cleanPhone.length == 11) {
            return cleanPhone.substring(0, 3) + "****" + cleanPhone.substring(7)
        }
        return cleanPhone.substring(0, 3) + "*".repeat(cleanPhone.length - 7) + cleanPhone.substring(cleanPhone.length - 4)
    }

    fun desensitizeIdCard(idCard: String?): String {
        if (idCard.isNullOrEmpty()) return ""
        if (idCard.length <= 10) return idCard
        // An 18-character ID keeps 6, stars 8 and keeps the last 4.
        return idCard.substring(0, 6) + "*".repeat(idCard.length - 10) + idCard.substring(idCard.length - 4)
    }

    fun desensitizeEmail(email: String?): String {
        if (email.isNullOrEmpty()) return ""
        val atIndex = email.indexOf('@')
        if (atIndex <= 0) return email
        if (atIndex <= 3) return email
        return email.substring(0, 3) + "*".repeat(atIndex - 3) + email.substring(atIndex)
    }

    fun desensitizeBankCard(bankCard: String?): String {
        if (bankCard.isNullOrEmpty()) return ""
        val cleanCard = bankCard.replace(Regex("[\\s-]"), "")
        if (cleanCard.length <= 8) return cleanCard
        return cleanCard.substring(0, 4) + "*".repeat(cleanCard.length - 8) + cleanCard.substring(cleanCard.length - 4)
    }

    fun desensitizeAddress(address: String?): String {
        if (address.isNullOrEmpty()) return ""
        if (address.length <= 8) return address
        return address.substring(0, 6) + "*".repeat(address.length - 8) + address.substring(address.length - 2)
    }

    fun desensitize(text: String?, prefixLen: Int = 3, suffixLen: Int = 3): String {
        if (text.isNullOrEmpty()) return ""
        val len = text.length
        val safePrefixLen = minOf(prefixLen, len)
        // The suffix is clamped to what the prefix leaves, so with the defaults a 5-character text
        // returns unchanged and "abcdefgh" becomes "abc**fgh".
        val safeSuffixLen = minOf(suffixLen, len - safePrefixLen)
        if (len <= safePrefixLen + safeSuffixLen) return text
        return text.substring(0, safePrefixLen) + "*".repeat(len - safePrefixLen - safeSuffixLen) + text.substring(len - safeSuffixLen)
    }
}
