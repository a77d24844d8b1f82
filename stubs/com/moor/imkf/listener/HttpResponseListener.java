// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.listener;

public interface HttpResponseListener {
    void onSuccess(String response);

    void onFailed();
}
