// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.model.entity;

/** The web-chat schedule that the server hands out. */
public class ScheduleConfig {
    public String scheduleId;
    public String processId;
}
