// Stand-in for the 7moor customer-service SDK (com.moor.imkf), which no registry serves. There is
// no customer-service server here: the SDK's init reports failure, its requests fail, and its
// message store is kept in memory.
package com.moor.imkf.event;

/** Posted when the connection to the customer-service server is found broken. */
public class TcpBreakEvent {
}
