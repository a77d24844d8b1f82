// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
package com.moor.imkf.model.entity;

/** A customer-service technical group that a session can be opened with. */
public class Peer {
    public String id;
    public String name;
}
