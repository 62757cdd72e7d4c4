/*
 * Runs an accept loop on the configured port and starts a new thread for each accepted socket.
 */
package cn.org.bjca.test;

import cn.org.bjca.util.Configuration;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * 
* Description: 	身份认证服务：每个连接交给一个 ServerThread
 */
public class Server {

	public static void main(String[] args) throws IOException {
		ServerSocket ss = new ServerSocket(Configuration.SERVER_PORT);
		System.out.println("身份认证服务已启动，端口：" + Configuration.SERVER_PORT);
		// The loop has no exit; main ends only if accept or thread start throws.
		while (true) {
			new ServerThread(ss.accept()).start();
		}
	}
}
