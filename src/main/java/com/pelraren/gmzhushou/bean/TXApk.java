package com.pelraren.gmzhushou.bean;

/** The video app that plays a title on the projector: where to get it, its version and package. */
public class TXApk {
	public TXApkData data;

	public static class TXApkData {
		public String download_url;
		public String version_code;
		public String package_name;
	}
}
