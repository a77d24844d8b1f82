// Stand-in for Tencent's IM SDK message states (see TIMManager).
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasRevoked
}
