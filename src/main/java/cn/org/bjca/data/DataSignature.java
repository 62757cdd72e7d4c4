/*
 * Supplies a SecurityEngineDeal instance obtained through its static getInstance lookup with one
 * fixed key.
 */
package cn.org.bjca.data;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class DataSignature {

	//数字信封所用的签名服务器客户端
	public static SecurityEngineDeal getEnvelopInstance() {
		return SecurityEngineDeal.getInstance("SVSQm");
	}
}
