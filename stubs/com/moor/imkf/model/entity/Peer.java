// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.model.entity;

/** A customer-service technical group that a session can be opened with. */
public class Peer {
    public String id;
    public String name;
}
