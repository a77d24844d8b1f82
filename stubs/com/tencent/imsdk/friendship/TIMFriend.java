// Stand-in for Tencent's IM SDK friend (see TIMFriendshipManager).
package com.tencent.imsdk.friendship;

public class TIMFriend {
    private String remark = "";

    public String getRemark() { return remark; }
}
