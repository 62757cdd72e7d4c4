/*
 * Mutable bean for the first exchange's reply: a signature string beside a nested business
 * package. That package holds only a serial number, and the second request's package has a field
 * with the same name.
 */
package cn.org.bjca.vo;

/**
 * 身份认证申请应答数据（第一次交互返回）
 */
public class AAResData {

	private BizPackageBean bizPackage;
	private String sign;

	public BizPackageBean getBizPackage() { return bizPackage; }
	public void setBizPackage(BizPackageBean bizPackage) { this.bizPackage = bizPackage; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }

	// 业务数据
	public static class BizPackageBean {
		private String businessSerialNumber;

		public String getBusinessSerialNumber() { return businessSerialNumber; }
		public void setBusinessSerialNumber(String businessSerialNumber) { this.businessSerialNumber = businessSerialNumber; }
	}
}
