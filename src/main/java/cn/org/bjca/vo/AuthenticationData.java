/*
 * Mutable bean for the second request: a signature beside a nested business package. The package
 * repeats the app name, timestamp and auth mode fields of the first request and adds
 * businessSerialNumber, the field that the first reply's package holds. It also carries photo data
 * and retained data, both as plain strings.
 */
package cn.org.bjca.vo;

/**
 * 身份认证数据（第二次交互请求）
 */
public class AuthenticationData {

	private BizPackageBean bizPackage;
	private String sign;

	public BizPackageBean getBizPackage() { return bizPackage; }
	public void setBizPackage(BizPackageBean bizPackage) { this.bizPackage = bizPackage; }
	public String getSign() { return sign; }
	public void setSign(String sign) { this.sign = sign; }

	// 业务数据
	public static class BizPackageBean {
		private String customNumber;
		private String appName;
		private String timeStamp;
		private String businessSerialNumber;
		private String authMode;
		/**
		 * Because photoData is a String, binary content must be text-encoded before it is set.
		 */
		private String photoData;
		/**
		 * Takes only the encrypted result as a string, not the ReservedDataEntity structure
		 * itself, so the caller does the encryption and encoding beforehand.
		 */
		private String authApplyRetainData;

		public String getCustomNumber() { return customNumber; }
		public void setCustomNumber(String customNumber) { this.customNumber = customNumber; }
		public String getAppName() { return appName; }
		public void setAppName(String appName) { this.appName = appName; }
		public String getTimeStamp() { return timeStamp; }
		public void setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; }
		public String getBusinessSerialNumber() { return businessSerialNumber; }
		public void setBusinessSerialNumber(String businessSerialNumber) { this.businessSerialNumber = businessSerialNumber; }
		public String getAuthMode() { return authMode; }
		public void setAuthMode(String authMode) { this.authMode = authMode; }
		public String getPhotoData() { return photoData; }
		public void setPhotoData(String photoData) { this.photoData = photoData; }
		public String getAuthApplyRetainData() { return authApplyRetainData; }
		public void setAuthApplyRetainData(String authApplyRetainData) { this.authApplyRetainData = authApplyRetainData; }
	}
}
