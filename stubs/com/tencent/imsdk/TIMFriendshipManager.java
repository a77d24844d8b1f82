// Stand-in for Tencent's IM SDK profile and friend lookups (see TIMManager): profiles of the users
// whose letters came in are kept in memory; there is no friend list here.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, TIMFriend> friends = new HashMap<>();

    public static TIMFriendshipManager getInstance() { return INSTANCE; }

    public TIMUserProfile queryUserProfile(String identifier) { return profiles.get(identifier); }

    public TIMFriend queryFriend(String identifier) { return friends.get(identifier); }

    void putProfile(String identifier, String nickName) {
        profiles.put(identifier, new TIMUserProfile(identifier, nickName));
    }
}
