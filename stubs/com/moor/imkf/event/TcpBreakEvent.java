// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.event;

/** Posted when the connection to the customer-service server is found broken. */
public class TcpBreakEvent {
}
