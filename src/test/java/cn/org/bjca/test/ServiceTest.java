/*
 * Starts PlatformServer and, on a daemon thread, Server. It then sends one request line per new
 * socket and compares the whole reply, which Server sends back as the platform's authResult.
 */
package cn.org.bjca.test;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

import cn.org.bjca.util.Configuration;
import ctid.PlatformServer;

public class ServiceTest {

	@BeforeClass
	public static void start() throws Exception {
		PlatformServer.main(new String[0]);
		Thread server = new Thread(() -> {
			try {
				Server.main(new String[0]);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		// As a daemon, the thread does not keep the JVM alive once the tests end.
		server.setDaemon(true);
		server.start();
	}

	//向身份认证服务发送一行请求，读回结果
	private static String ask(String line) throws Exception {
		Socket sk = null;
		// Server may still be starting, so connecting is retried every 100 ms. The attempt with i
		// == 50 rethrows, which allows 51 attempts over about five seconds.
		for (int i = 0; sk == null; i++) {
			try {
				sk = new Socket("127.0.0.1", Configuration.SERVER_PORT);
			} catch (ConnectException e) {
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		try (Socket s = sk) {
			s.getOutputStream().write((line + "\n").getBytes("UTF-8"));
			// The \A delimiter makes next() read up to end of stream, so this call returns only
			// after Server closes the connection.
			return new Scanner(s.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		}
	}

	@Test
	public void answersTheCtidPlatformsResult() throws Exception {
		assertEquals("0", ask("张三 110101199003071234 aGVsbG8gcGhvdG8="));
		assertEquals("1", ask("张三 110101199003071234 not*base64"));
	}
}
