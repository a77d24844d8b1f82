/*
 * Shared compile-time constants: the object storage bucket, endpoint and token server used by
 * OssManager, article upload type codes, and string key names for IM data.
 */
package com.pelraren.app;

public class Constants {
    // 云存储 oss
    public static final String OSS_BUCKET_NAME = "img02-bucket";
    public static final String OSS_END_POINT = "https://oss-cn-hangzhou.aliyuncs.com";
    /**
     * OssManager hands this to its credentials provider, which requests temporary upload
     * credentials from it.
     */
    public static final String OSS_STS_SERVER = "https://app.example/api/v1/getSTSToken";
    //文章上传图片类型枚举
    public static final int ARTICLE_WORD = 0;
    public static final int ARTICLE_IMG = 1;
    public static final int ARTICLE_HEADER = 2;
    public static final int ARTICLE_VIDEO = 3;
    // IM 相关字段
    public static final String IM_ICON_URL = "im_icon_url";
    public static final String IM_ACCOUNT = "im_account";
    public static final String IM_PWD = "im_password";
    public static final String IM_USERINFO = "im_userInfo";
    public static final String IM_AUTO_LOGIN = "im_auto_login";
    public static final String IM_LOGOUT = "im_logout";
    public static final String IM_CHAT_INFO = "im_chatInfo";
    public static final String IM_ROOM = "im_room";

}
