// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
package com.moor.imkf.model.entity;

public class FromToMessage {
    public String _id;
    public String userType;
    public String msgType;
    public String message;
    public Long when;
    public boolean dealMsg;
    public boolean withDrawStatus;
}
