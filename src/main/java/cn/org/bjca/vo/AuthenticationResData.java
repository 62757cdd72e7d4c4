/*
 * Mutable bean for the second reply: a signature string beside a nested business package. The
 * package's only field, authResult, is kept as a plain string with no parsing or fixed set of
 * values.
 */
package cn.org.bjca.vo;

/**
 * 身份认证应答数据（第二次交互返回）
 */
public class AuthenticationResData {

	private BizPackageBean bizPackage;
	private String sign;

	public BizPackageBean getBizPackage() { return bizPackage; }
	public void setBizPackage(BizPackageBean bizPackage) { this.bizPackage = bizPackage; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }

	// 业务数据
	public static class BizPackageBean {
		private String authResult;

		public String getAuthResult() { return authResult; }
		public void setAuthResult(String authResult) { this.authResult = authResult; }
	}
}
