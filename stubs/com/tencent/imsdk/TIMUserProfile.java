// Stand-in for Tencent's IM SDK user profile (see TIMFriendshipManager).
package com.tencent.imsdk;

/**
 * The face URL is always empty here, unlike the IM SDK.
 */
public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private String faceUrl = "";

    TIMUserProfile(String identifier, String nickName) {
        this.identifier = identifier;
        this.nickName = nickName;
    }

    public String getIdentifier() { return identifier; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
}
