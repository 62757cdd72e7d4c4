/*
 * 替身（stand-in）：BJCA 签名服务器客户端的异常，公共仓库不提供。
 */
package cn.org.bjca.client.exceptions;

public class ParameterTooLongException extends Exception {
}
