/*
 * 替身（stand-in）：CTID 平台的 HTTP 接口，在本机服务 REQUEST_URL 与 AUTH_URL。
 * 打不开封给真实平台的 authApplyRetainData，也不比对人脸与身份证号。
 */
package ctid;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.fri.ctid.security.bjca.Api;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.util.Configuration;
import cn.org.bjca.util.FormatBytesUtil;
import net.sf.json.JSONObject;

public class PlatformServer {

	private static final String CERT_ID = "CTID_PLATFORM";
	private static final SecureRandom random = new SecureRandom();
	//已发出、尚未使用的业务流水号
	private static final Set<String> serials = ConcurrentHashMap.newKeySet();

	public static void main(String[] args) throws IOException {
		Api.initConnection("CTID/" + CERT_ID);
		URL apply = new URL(Configuration.REQUEST_URL);
		HttpServer server = HttpServer.create(new InetSocketAddress(apply.getHost(), apply.getPort()), 0);
		server.createContext(apply.getPath(), ex -> answer(ex, apply(request(ex))));
		server.createContext(new URL(Configuration.AUTH_URL).getPath(), ex -> answer(ex, auth(request(ex))));
		server.start();
		System.out.println("CTID 替身平台已启动：" + Configuration.REQUEST_URL + " " + Configuration.AUTH_URL);
	}

	//认证申请：验签通过则发出新的业务流水号与随机数
	private static JSONObject apply(JSONObject req) {
		JSONObject biz = req.getJSONObject("bizPackage");
		boolean ok = signed(req);
		JSONObject res = new JSONObject();
		res.put("timeStamp", timeStamp());
		if (ok) {
			String serial = FormatBytesUtil.bytesToHexString(randomBytes(9)).toUpperCase();
			serials.add(serial);
			res.put("businessSerialNumber", serial);
		}
		res.put("errorDesc", ok ? "" : "签名验证失败");
		res.put("appName", biz.optString("appName"));
		res.put("success", ok);
		if (ok) {
			res.put("randomNumber", Base64.getEncoder().encodeToString(randomBytes(32)));
		}
		res.put("customerNumber", biz.optString("customerNumber"));
		return res;
	}

	//认证：验签，流水号须由本平台发出且未用过，照片须是 Base64，预留数据不可为空
	private static JSONObject auth(JSONObject req) {
		JSONObject biz = req.getJSONObject("bizPackage");
		String serial = biz.optString("businessSerialNumber");
		String error = !signed(req) ? "签名验证失败"
				: !serials.remove(serial) ? "业务流水号无效或已使用"
				: !isBase64(biz.optString("photoData")) ? "照片数据为空或不是 Base64"
				: biz.optString("authApplyRetainData").isEmpty() ? "预留数据为空" : "";
		JSONObject res = new JSONObject();
		res.put("businessSerialNumber", serial);
		res.put("timeStamp", timeStamp());
		res.put("success", error.isEmpty());
		res.put("errorDesc", error);
		res.put("authResult", error.isEmpty() ? "0" : "1");
		return res;
	}

	private static JSONObject request(HttpExchange ex) {
		return JSONObject.fromObject(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
	}

	//应答 {"bizPackage": …, "sign": 对 bizPackage 文本的 P7 签名}
	private static void answer(HttpExchange ex, JSONObject biz) throws IOException {
		JSONObject res = new JSONObject();
		res.put("bizPackage", biz);
		try {
			res.put("sign", new String(Api.p7Sign(biz.toString().getBytes("UTF-8"), CERT_ID)));
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] out = res.toString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static boolean signed(JSONObject req) {
		try {
			return Api.p7SignVerify(req.getJSONObject("bizPackage").toString().getBytes("UTF-8"),
					Base64.getDecoder().decode(req.optString("sign")));
		} catch (Exception e) {
			return false;
		}
	}

	private static boolean isBase64(String s) {
		try {
			return Base64.getDecoder().decode(s).length > 0;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private static byte[] randomBytes(int n) {
		byte[] b = new byte[n];
		random.nextBytes(b);
		return b;
	}

	private static String timeStamp() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
	}
}
