/* Stand-in for the Baidu music SDK (not served): a request that runs off the main thread, then delivers on it. */
package com.baidu.music.manager;

public abstract class Job {
	protected abstract void run();

	protected void onPostRun() {
	}
}
