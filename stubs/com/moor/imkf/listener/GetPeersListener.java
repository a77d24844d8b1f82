// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.listener;

import com.moor.imkf.model.entity.Peer;
import java.util.List;

public interface GetPeersListener {
    void onSuccess(List<Peer> peers);

    void onFailed();
}
