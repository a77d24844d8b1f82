// Stand-in for Tencent's IM SDK new-message listener (see TIMManager).
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
