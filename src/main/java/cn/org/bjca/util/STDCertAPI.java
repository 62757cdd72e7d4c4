/*
 * Keeps the signing server's host, port and communication key as shared static settings, plus one
 * shared api object that the pool factory uses to open sockets.
 */
package cn.org.bjca.util;

import com.fri.ctid.security.sdt.api;

/**
 * 
* Description: 	签名验签服务器相关信息及服务api
 */
public class STDCertAPI{
	
	// 服务地址
	public static String host;
	// 端口号
	public static int port;
	// 通信密钥
	public static String password;

	
	// 设置域名
	public static void setHost(String host){
		STDCertAPI.host = host;
	}
	
	// 设置端口号
	public static void setPort(int port){
		STDCertAPI.port = port;
	}
	
	// 设置通信密钥
	public static void setPassword(String password){
		STDCertAPI.password = password;
	}
	
	
	/**
	 * Created once when the class loads and shared by every caller; the setters do not replace it.
	 */
	public static api certApi = new api();
}
