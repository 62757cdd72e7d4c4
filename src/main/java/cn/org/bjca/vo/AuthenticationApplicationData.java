/*
 * Mutable bean for the first request: a signature beside a nested business package of seven string
 * fields. Those fields cover the customer, the application, a timestamp, three component versions
 * and the auth mode. Every field starts null and stays null until it is set, and nothing here
 * validates or formats values. The outer shape of bizPackage plus sign is the same in the other
 * three request and reply beans.
 */
package cn.org.bjca.vo;

/**
 * 身份认证申请数据（第一次交互请求）
 */
public class AuthenticationApplicationData {

	private BizPackageBean bizPackage;
	private String sign;

	public BizPackageBean getBizPackage() { return bizPackage; }
	public void setBizPackage(BizPackageBean bizPackage) { this.bizPackage = bizPackage; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }

	// 业务数据
	public static class BizPackageBean {
		private String customerNumber;
		private String appName;
		/**
		 * timeStamp is a String, so its format is whatever the caller writes into it.
		 */
		private String timeStamp;
		/**
		 * The three version fields are free-form strings, and no format is enforced for any of
		 * them.
		 */
		private String cardReaderVersion;
		private String liveDetectionControlVersion;
		private String authCodeControlVersion;
		private String authMode;

		public String getCustomerNumber() { return customerNumber; }
		public void setCustomerNumber(String customerNumber) { this.customerNumber = customerNumber; }
		public String getAppName() { return appName; }
		public void setAppName(String appName) { this.appName = appName; }
		public String getTimeStamp() { return timeStamp; }
		public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
		public String getCardReaderVersion() { return cardReaderVersion; }
		public void setCardReaderVersion(String cardReaderVersion) { this.cardReaderVersion = cardReaderVersion; }
		public String getLiveDetectionControlVersion() { return liveDetectionControlVersion; }
		public void setLiveDetectionControlVersion(String liveDetectionControlVersion) { this.liveDetectionControlVersion = liveDetectionControlVersion; }
		public String getAuthCodeControlVersion() { return authCodeControlVersion; }
		public void setAuthCodeControlVersion(String authCodeControlVersion) { this.authCodeControlVersion = authCodeControlVersion; }
		public String getAuthMode() { return authMode; }
		public void setAuthMode(String authMode) { this.authMode = authMode; }
	}
}
