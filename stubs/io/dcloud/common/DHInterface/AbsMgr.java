/* Stand-in for the uni-app SDK's io.dcloud.common.DHInterface.AbsMgr: the runtime's feature manager. */
package io.dcloud.common.DHInterface;

public abstract class AbsMgr {
}
