/*
 * 替身（stand-in）：签名验签服务器 SDK，公共仓库不提供。发送通信密钥一行，收到一行 OK 即可使用。
 */
package com.fri.ctid.security.sdt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class api {

	//连接签名验签服务器并以通信密钥登录，成功时返回该连接
	public Socket initSecurityServerConnection(String host, int port, String password) throws IOException {
		Socket socket = new Socket(host, port);
		socket.getOutputStream().write((password + "\n").getBytes("UTF-8"));
		socket.getOutputStream().flush();
		String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
		if ("OK".equals(answer)) {
			return socket;
		}
		socket.close();
		throw new IOException("签名验签服务器拒绝连接: " + answer);
	}
}
