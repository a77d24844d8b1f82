// Stand-in for Tencent's IM SDK conversation kinds (see TIMManager).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
