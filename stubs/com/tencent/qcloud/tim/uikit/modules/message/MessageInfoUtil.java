// Stand-in for TUIKit's message converter (see TUIKit): the IM SDK's text elements become text items.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        if (timMessage == null || timMessage.getElementCount() == 0) return null;
        List<MessageInfo> list = new ArrayList<>();
        for (int i = 0; i < timMessage.getElementCount(); i++) {
            TIMElem elem = timMessage.getElement(i);
            // Non-text elements are skipped here, whereas TUIKit also converts image, sound, video
            // and file elements.
            if (!(elem instanceof TIMTextElem)) continue;
            MessageInfo info = new MessageInfo();
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
            info.setSelf(timMessage.isSelf());
            info.setFromUser(timMessage.getSender());
            list.add(info);
        }
        return list;
    }
}
