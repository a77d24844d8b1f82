/* Stand-in for the Baidu music SDK (not served): what the engine tells its host. */
package com.baidu.music;

public interface SDKInterface {
	void onAccountTokenInvalid();

	void onOrdinaryInvalid();
}
