package org.fourthline;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	public static final int SOCK_TIMEOUT_SHORT = 1000;
	/**
	 * Short timeout is 1000 and the long one is seven times it, 7000; the units are those of
	 * whatever socket call receives them.
	 */
	public static final int SOCK_TIMEOUT = SOCK_TIMEOUT_SHORT * 7;
	
	/** Access hardware address. */
	public static boolean ALLOW_ACCESS_HWADDR = true;
	
	public static String LOGTAG = "_ADJNI_";
	public static boolean DEBUG_MODE = false;
	
	/** Flags telling whether the main and UPnP services have been created. */
	public static boolean MAIN_SERVICE_CREATED = false;
	public static boolean UPNP_SERVICE_CREATED = false;
	
	
	/**
	 * An interrupt ends the sleep early, only its stack trace is printed, and the thread's
	 * interrupt flag stays cleared.
	 */
	public static void do_sleep(int _miliseconds) {
		try { 
			Thread.sleep(_miliseconds); 
		} catch (InterruptedException e) { 
			e.printStackTrace(); 
		}
	}
	
	// Splits each char into its non-zero high and low bytes.
	public static byte[] CharsToBytes(char[] chars) {
		// The first pass counts the non-zero bytes so the array can be sized exactly before the
		// second pass fills it.
		int dst = 0;
		int length = 0;
		byte[] bytes = null;
		
		for (int i = 0; i < chars.length; i++) {
			if(((chars[i] & 0xff00) != 0)) {
				length++;
			}
			if(((chars[i] & 0xff) != 0)) {
				length++;
			}
		}

		if(length == 0) {
			return null;
		}

		bytes = new byte[length];
		for (int i = 0; i < chars.length; i++) {
			if(((chars[i]&0xff00) != 0)) {
				// High byte goes first, so the output is big-endian per char.
				bytes[dst] = (byte) ((chars[i]&0xff00)>>8);
				dst++;
			}
			if(((chars[i]&0xff) != 0)) {
				bytes[dst] = (byte)(chars[i]&0xff);
				dst++;
			}
		}
		
		return bytes;
	}
	
	/**
	 *	Checks whether the first nLength bytes form a valid UTF-8 sequence.
	 */
	public static boolean is_UTF8_Encoding(byte[] bytes, int nLength) {
		int i = 0;

		// Null or zero length counts as not UTF-8.
		if (bytes == null || nLength == 0) {
			return false;
		}
		
		// Any break leaves i short of nLength, which the final check reports as false.
		while (i < nLength)
		{
			if ((bytes[i] & 0x80) == 0x00)
			{
				//0xxxxxxx
				i++;
			}
			else if ((bytes[i] & 0xE0) == 0xC0)
			{
				// 110xxxxx 10xxxxxx
				if (i+1 >= nLength || (bytes[i+1] & 0xC0) != 0x80)
				{
					break;
				}
				i += 2;
			}
			else if ((bytes[i] & 0xF0) == 0xE0)
			{
				// 1110xxxx 10xxxxxx 10xxxxxx
				if (i+2 >= nLength || (bytes[i+1] & 0xC0) != 0x80 || (bytes[i+2] & 0xC0) != 0x80)
				{
					break;
				}
				i += 3;
			}
			else if ((bytes[i] & 0xF8) == 0xF0)
			{
				// 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
				if (i+3 >= nLength || (bytes[i+1] & 0xC0) != 0x80 || (bytes[i+2] & 0xC0) != 0x80 || (bytes[i+3] & 0xC0) != 0x80)
				{
					break;
				}
				i += 4;
			}
			else if ((bytes[i] & 0xFC) == 0xF8)
			{
				// 111110xx 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx
				if (i+4 >= nLength || (bytes[i+1] & 0xC0) != 0x80 || (bytes[i+2] & 0xC0) != 0x80 || (bytes[i+3] & 0xC0) != 0x80 || (bytes[i+4] & 0xC0) != 0x80)
				{
					break;
				}
				i += 5;
			}
			else if ((bytes[i] & 0xFE) == 0xFC)
			{
				// 1111110x 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx
				if (i+5 >= nLength || (bytes[i+1] & 0xC0) != 0x80 || (bytes[i+2] & 0xC0) != 0x80 || (bytes[i+3] & 0xC0) != 0x80 || (bytes[i+4] & 0xC0) != 0x80 || (bytes[i+5] & 0xC0) != 0x80)
				{
					break;
				}
				i += 6;
			}
			else
			{
				// Not utf-8 code
				break;
			}
		}
		if (i < nLength)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Returns true only when the first nLength bytes split into ASCII bytes and lead/trail pairs
	 * in range; null or zero length gives false.
	 */
	public static boolean is_GBK_Encoding(byte[] bytes, int nLength) {
		if (bytes == null || nLength == 0) {
			return false;
		}
		
		int i = 0;
		while (i < nLength) {
			//判断是否为ASCii
			if( (bytes[i] & 0x7f) == bytes[i]) {
				i++;
			}
			else {
				// 将负数转换为正数
				int x = (bytes[i]+256)%256;
				if (i+1 >= nLength)
				{
					// Truncated double-byte character
					break;
				}
				int y = (bytes[i+1]+256)%256;
				// Lead byte 0x81-0xFE, trail byte 0x40-0xFE
				if (x < 129 || x > 254 || y < 64 || y > 254)
				{
					// Not gbk
					break;
				}
				else {
					i+=2;
				}
			}
		}
		
		if(i < nLength) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 *  Convert Html Unicode format (like &#230;) to Unicode String.
	 */
	public static String fromHtmlUnicode(String str) {
		// Compiled on every call.
		Pattern UNICODE_PATTERN = Pattern.compile("&#\\d+;");

		Matcher matcher = UNICODE_PATTERN.matcher(str);
		StringBuffer converted = new StringBuffer();
		while (matcher.find()) {
			int value = Integer.parseInt(matcher.group(0).replaceAll("(&#)|;", ""));
			// Values above 0xFFFF become a surrogate pair; values outside the Unicode range keep
			// only the low 16 bits.
			String out = Character.isValidCodePoint(value) ? new String(Character.toChars(value)) : Character.toString((char)value);
			// quoteReplacement keeps a '$' or '\' in the output from being read as a group
			// reference.
			matcher.appendReplacement(converted, Matcher.quoteReplacement(out));
		}
		matcher.appendTail(converted);

		return converted.toString();
	}

}
