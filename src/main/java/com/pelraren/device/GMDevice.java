/*
 * Holds a device's address and name and picks the phone's own IPv4 address on the same subnet as
 * that device. getPhoneIp resolves ip and walks the network interfaces, testing each with
 * sameSubnet. Equality and hashing rest on ip alone.
 */
package com.pelraren.device;

import java.net.InetAddress;
import java.net.InterfaceAddress;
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
		// Stays null when ip is null or cannot be resolved, which leaves only the fallback.
		byte[] target = null;
		try {
			if (ip != null) target = InetAddress.getByName(ip).getAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String fallback = null;
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
					InetAddress a = ia.getAddress();
					// Only non-loopback IPv4 addresses count, and the first of them becomes the
					// fallback.
					if (a.getAddress().length == 4 && !a.isLoopbackAddress()) {
						if (fallback == null) fallback = a.getHostAddress();
						if (target != null && target.length == 4
								&& sameSubnet(a.getAddress(), target, ia.getNetworkPrefixLength())) {
							return a.getHostAddress();
						}
					}
				}
			}
			if (fallback != null) return fallback;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}

	private static boolean sameSubnet(byte[] a, byte[] b, int prefix) {
		for (int i = 0; i < prefix && i < 32; i++) {
			int mask = 0x80 >> (i % 8);
			if ((a[i / 8] & mask) != (b[i / 8] & mask)) return false;
		}
		return true;
	}

	@Override
	public boolean equals(Object o) {
		// A device with a null ip equals nothing, not even itself.
		return o instanceof GMDevice && ip != null && ip.equals(((GMDevice) o).ip);
	}

	@Override
	public int hashCode() {
		return ip == null ? 0 : ip.hashCode();
	}
}
