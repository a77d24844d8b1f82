// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.listener;

public interface ChatListener {
    void onProgress(int progress);

    void onSuccess(String result);

    void onFailed(String result);
}
