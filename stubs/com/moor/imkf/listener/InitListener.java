// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.listener;

public interface InitListener {
    void oninitSuccess();

    void onInitFailed(int code);
}
