/* Stand-in for the Baidu music SDK (not served): runs each Job on a worker, then its onPostRun on the main thread. */
package com.baidu.music.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataRequestThreadPool {
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

	public static void submit(final Job job) {
		final Handler main = new Handler(Looper.getMainLooper());
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				job.run();
				main.post(new Runnable() {
					@Override
					public void run() {
						job.onPostRun();
					}
				});
			}
		});
	}
}
