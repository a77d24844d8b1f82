// Stand-in for TUIKit's conversation item (see ConversationManagerKit).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import java.io.Serializable;

public class ConversationInfo implements Serializable {
    private String id;
    private boolean isGroup;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
}
