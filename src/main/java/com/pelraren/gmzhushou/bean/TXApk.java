/*
 * Holds an app package's download URL, version code and package name.
 */
package com.pelraren.gmzhushou.bean;

public class TXApk {
	public TXApkData data;

	public static class TXApkData {
		public String download_url;
		public String version_code;
		public String package_name;
	}
}
