/*
 * 替身（stand-in）：签名验签服务器，只做 api 替身的登录：首行是通信密钥则答 OK 并保持连接，否则答 FAIL 并关闭。
 */
package ctid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SignServer {

	//参数：端口 通信密钥；在本机监听后返回，由监听线程服务
	public static void main(String[] args) throws IOException {
		ServerSocket ss = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try {
				while (true) {
					Socket sk = ss.accept();
					new Thread(() -> serve(sk, args[1])).start();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}).start();
		System.out.println("签名验签服务器替身已启动，端口：" + args[0]);
	}

	private static void serve(Socket sk, String password) {
		try (Socket s = sk) {
			BufferedReader br = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
			boolean ok = password.equals(br.readLine());
			s.getOutputStream().write((ok ? "OK\n" : "FAIL\n").getBytes("UTF-8"));
			while (ok && br.read() != -1) {
				//保持连接，直到客户端关闭
			}
		} catch (IOException e) {
			System.out.println(e);
		}
	}
}
