package com.pelraren.device;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class GMDevice {
	public String ip;
	public String name;

	public GMDevice(String ip, String name) {
		this.ip = ip;
		this.name = name;
	}

	/** The phone's own address on the network it reaches this device through. */
	public String getPhoneIp() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress a : Collections.list(ni.getInetAddresses())) {
					if (a.getAddress().length == 4 && !a.isLoopbackAddress()) {
						return a.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GMDevice && ip != null && ip.equals(((GMDevice) o).ip);
	}

	@Override
	public int hashCode() {
		return ip == null ? 0 : ip.hashCode();
	}
}
