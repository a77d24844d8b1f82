/*
 * URL-encodes a string as UTF-8 in form style, e.g. "a b&c" becomes "a+b%26c", and returns the
 * input unchanged if encoding throws.
 */
package com.pelraren.api.compat.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 提供编码功能
 */
public final class EncodeUtils {

    // no instance
    private EncodeUtils() {
    }

    /**
     * 使用UTF-8对字符串进行URL编码，失败时返回原字符串
     */
    public static String urlEncode(String url) {
        try {
            url = URLEncoder.encode(url, StandardCharsets.UTF_8.name());
        } catch (final Exception e) {
            // ignore
        }
        return url;
    }
}
