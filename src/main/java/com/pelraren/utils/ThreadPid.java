package com.pelraren.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Launches a binary only if no line of ps output matches its name.
 */
public class ThreadPid {

	/**
	 * Returns false only when exec throws IOException; if the process already looks to be running
	 * it returns true and does not exec.
	 */
	public static boolean startBin(String processName) {
		boolean result = true;
		if (!isProcessRun(processName)) {
			try {
				Runtime runtime = Runtime.getRuntime();
				runtime.exec(processName);
			} catch (IOException e) {
				result = false;
			}
		}
		return result;
	}
	/**
	 * A match needs a ps line whose last column, the process name, equals Str; any exception is
	 * printed and reported as not running.
	 */
	public static Boolean isProcessRun(String Str) {
		Process p = null;
		try {
			String[] cmd = new String[] { "ps" };
			p = Runtime.getRuntime().exec(cmd);
			BufferedReader in = new BufferedReader(new InputStreamReader(
					p.getInputStream()));// inputStreamReader将字节流转字符流，以一个个字符
			String thread = in.readLine();
			while (thread != null) {
				if (thread.endsWith(" " + Str)) {
					return true;
				}
				thread = in.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (p != null) {
				p.destroy();
			}
		}
		return false;
	}

}
