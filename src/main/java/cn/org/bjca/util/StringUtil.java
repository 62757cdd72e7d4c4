/*
 * Only those four characters are removed, so other whitespace stays; "a b\n" gives "ab".
 */
package cn.org.bjca.util;

public class StringUtil {

	//去掉空格、制表符、回车、换行
	public static String replaceBlank(String str) {
		return str.replaceAll("[ \t\r\n]", "");
	}
}
