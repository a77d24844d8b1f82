/*
 * Lazily creates and returns one shared instance that holds a GMDevice; callers assign the public
 * field directly and read it back through getGmdevice.
 */
package com.pelraren.device;

import com.pelraren.database.bean.device.GMDevice;

public class GMDeviceStorage {
	public static GMDeviceStorage gmdevicestorage;
	/**
	 * 将获取的电视的bean类装载到这里，以便后用，
	 * **/
	public GMDevice gmdevice;

	public static GMDeviceStorage getInstance(){
		if(gmdevicestorage == null){
			gmdevicestorage = new GMDeviceStorage();
		}
		return gmdevicestorage;
	}
	public GMDevice getGmdevice() {
		return gmdevice;
	}
}
