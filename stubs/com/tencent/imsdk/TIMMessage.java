// Stand-in for Tencent's IM SDK message (see TIMManager).
package com.tencent.imsdk;

public class TIMMessage {
}
