// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf;

public class IMChat {
    private static final IMChat INSTANCE = new IMChat();
    private boolean cancel;

    public static IMChat getInstance() { return INSTANCE; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }

    /** Kept in the store; with no server it is not delivered, so the send fails. */
    public void sendMessage(com.moor.imkf.model.entity.FromToMessage message, com.moor.imkf.listener.ChatListener listener) {
        message.sendState = "false";
        MessageStore.MESSAGES.add(0, message);
        listener.onFailed("no server");
    }
}
