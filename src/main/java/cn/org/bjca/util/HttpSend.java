/*
 * Posts a JSON object as a UTF-8 body to a URL and reads the whole reply back as one string.
 */
package cn.org.bjca.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import net.sf.json.JSONObject;

public class HttpSend {

	//以 UTF-8 POST 发送 JSON，返回应答正文
	public String HttpResponse(String url, JSONObject obj) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		// Closing the output stream completes the request body before the response is read.
		try (OutputStream out = conn.getOutputStream()) {
			out.write(obj.toString().getBytes("UTF-8"));
		}
		try (Scanner sc = new Scanner(conn.getInputStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the entire
			// body as one token.
			return sc.useDelimiter("\\A").next();
		}
	}
}
