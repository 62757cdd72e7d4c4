/*
 * 替身（stand-in）：BJCA 签名服务器客户端，公共仓库不提供。不连接服务器，在本机完成 SM2/SM3 运算。
 */
package cn.org.bjca.client.security;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Base64;

import cn.org.bjca.client.exceptions.CommonClientException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import ctid.Sm2;

public class SecurityEngineDeal {

	//配置目录：替身没有配置文件，不读取
	public static void setProfilePath(String path) {
	}

	public static SecurityEngineDeal getInstance(String appName) {
		return new SecurityEngineDeal();
	}

	public String base64Encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public byte[] base64Decode(String data) {
		return Base64.getDecoder().decode(data);
	}

	//不带原文的 P7 签名验证
	public boolean verifySignedDataByP7DetachForJit(byte[] data, String p7) {
		return Sm2.p7Verify(data, base64Decode(p7));
	}

	//P7 签名中的信息：2 签名者证书，3 签名值
	public byte[] getP7SignatureInfo(byte[] p7, int type) throws IOException {
		return Sm2.p7Info(p7, type);
	}

	//用 Base64 证书验证原文的 SM3withSM2 签名
	public boolean verifySignedData(String cert, String data, String sign) {
		return Sm2.verify(base64Decode(cert), data.getBytes(), base64Decode(sign));
	}

	//SM3 杂凑，含证书公钥算出的 Z 值
	public byte[] hashData(String alg, byte[] data, String cert) {
		return Sm2.hash(data, Sm2.publicKey(base64Decode(cert)));
	}

	//对已杂凑的值验证签名
	public boolean verifySignatureByHashedData(String cert, byte[] hash, byte[] sign) {
		return Sm2.verifyHash(Sm2.publicKey(base64Decode(cert)), hash, sign);
	}

	//以证书公钥加密成数字信封
	public byte[] encodeEnvelopedDataForJit(String cert, byte[] data)
			throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException {
		try {
			return Sm2.encrypt(base64Decode(cert), data);
		} catch (Exception e) {
			throw new CommonClientException(e);
		}
	}
}
