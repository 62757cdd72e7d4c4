/*
 * Reads config.properties from the classpath root once, when the class is initialized, and exposes
 * three settings as constants.
 */
package cn.org.bjca.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 
* Description: 	配置项，读自 config.properties
 */
public class Configuration {

	/**
	 * Must stay above the constants, because static initializers run in textual order and every
	 * constant reads props.
	 */
	private static final Properties props = load();

	// 身份认证申请地址（第一次交互）
	public static final String REQUEST_URL = props.getProperty("REQUEST_URL");
	// 身份认证地址（第二次交互）
	public static final String AUTH_URL = props.getProperty("AUTH_URL");
	// 身份认证服务端口
	public static final int SERVER_PORT = Integer.parseInt(props.getProperty("SERVER_PORT"));

	private static Properties load() {
		Properties p = new Properties();
		try (InputStream in = Configuration.class.getResourceAsStream("/config.properties")) {
			p.load(in);
		} catch (IOException e) {
			// An unchecked exception can escape the static initializer, so a read failure stops
			// the class from loading.
			throw new IllegalStateException("无法读取 config.properties", e);
		}
		return p;
	}
}
