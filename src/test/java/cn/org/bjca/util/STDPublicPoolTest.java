/*
 * Runs SignServer on a free loopback port with the password "secret" and points STDCertAPI at it.
 * The tests then check that STDPublicPool's raw verify pool lends a logged-in socket, takes it
 * back as idle, does not lend again a socket the server has closed, and fails with IOException
 * when the password is wrong.
 */
package cn.org.bjca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;

import ctid.SignServer;

public class STDPublicPoolTest {

	@BeforeClass
	public static void start() throws Exception {
		int port;
		// Binding port 0 lets the OS pick a free port; the socket is closed right away so that
		// SignServer can bind the same port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		SignServer.main(new String[] { String.valueOf(port), "secret" });
		STDCertAPI.setHost("127.0.0.1");
		STDCertAPI.setPort(port);
	}

	@Test
	public void borrowsALoggedInSocketAndTakesItBack() throws Exception {
		STDCertAPI.setPassword("secret");
		STDPublicPool.initRawVerifyPool(2, 0);
		Socket sk = STDPublicPool.getRawVerifyPool().borrowObject();
		assertTrue(sk.isConnected());
		STDPublicPool.getRawVerifyPool().returnObject(sk);
		assertEquals(1, STDPublicPool.getRawVerifyPool().getNumIdle());
	}

	@Test
	public void socketClosedByTheServerIsNotLentAgain() throws Exception {
		STDCertAPI.setPassword("secret");
		STDPublicPool.initRawVerifyPool(1, 0);
		Socket sk = STDPublicPool.getRawVerifyPool().borrowObject();
		sk.shutdownOutput();//替身服务器读到流结束即关闭连接
		STDPublicPool.getRawVerifyPool().returnObject(sk);
		// The pause gives SignServer time to read end of stream and close its side before the next
		// borrow.
		Thread.sleep(200);
		assertNotSame(sk, STDPublicPool.getRawVerifyPool().borrowObject());
	}

	@Test(expected = IOException.class)
	public void wrongPasswordIsRefused() throws Exception {
		STDCertAPI.setPassword("wrong");
		STDPublicPool.initRawVerifyPool(2, 0);
		STDPublicPool.getRawVerifyPool().borrowObject();
	}
}
