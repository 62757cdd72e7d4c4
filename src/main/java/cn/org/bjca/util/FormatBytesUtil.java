/*
 * Renders bytes as lowercase hex, two digits each; for example {0x0f, (byte)0xa0} becomes 0fa0.
 */
package cn.org.bjca.util;

public class FormatBytesUtil {

	//字节数组转十六进制字符串
	public static String bytesToHexString(byte[] src) {
		StringBuilder sb = new StringBuilder();
		for (byte b : src) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
