// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
package com.moor.imkf.model.entity;

/** The web-chat schedule that the server hands out. */
public class ScheduleConfig {
    public String scheduleId;
    public String processId;
}
