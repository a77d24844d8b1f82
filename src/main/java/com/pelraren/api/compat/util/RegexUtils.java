package com.pelraren.api.compat.util;

/**
 * 正则工具类
 */
public final class RegexUtils {

    // no instance
    private RegexUtils() {
    }

    /**
     * Return whether input matches simple China mobile phone number.
     * <ul>
     * <li>Show simple china mobile phone. Equals to "^[1][3-9][0-9]{9}$".</li>
     * </ul>
     *
     * @param input The input.
     * @return {@code true}: matched<br>{@code false}: mismatched
     */
    public static boolean isMobileSimple(final String input) {
        // Eleven digits, starting with 1, with a second digit from 3 to 9. Null input returns
        // false instead of throwing.
        final String pressPhoneRegex = "^[1][3-9][0-9]{9}$";
        return input != null && input.matches(pressPhoneRegex);
    }

}
