/*
 * Groups three nested beans, one for each kind of retained information, each reached through its
 * own getter and setter pair. The nested beans and all their fields start null until they are set.
 */
package cn.org.bjca.vo;

/**
 * 预留信息：身份信息、业务信息、照片，加密后作为 authApplyRetainData 上送
 */
public class ReservedDataEntity {

	private SFXXBean sFXX;
	private WZXXBean wZXX;
	private ZPBean zP;

	/**
	 * The accessor names keep the field's lowercase first letter, as in getsFXX, rather than
	 * capitalizing it.
	 */
	public SFXXBean getsFXX() { return sFXX; }
	public void setsFXX(SFXXBean sFXX) { this.sFXX = sFXX; }
	public WZXXBean getwZXX() { return wZXX; }
	public void setwZXX(WZXXBean wZXX) { this.wZXX = wZXX; }
	public ZPBean getzP() { return zP; }
	public void setzP(ZPBean zP) { this.zP = zP; }

	// 身份信息：姓名、公民身份证号码
	public static class SFXXBean {
		private String xM;
		private String gMSFZHM;

		public String getxM() { return xM; }
		public void setxM(String xM) { this.xM = xM; }
		public String getgMSFZHM() { return gMSFZHM; }
		public void setgMSFZHM(String gMSFZHM) { this.gMSFZHM = gMSFZHM; }
	}

	// 业务信息
	public static class WZXXBean {
		/**
		 * All business fields, including dealDate, are strings, so date formatting is left to the
		 * caller.
		 */
		private String businessType;
		private String dealDate;
		private String venderName;

		public String getBusinessType() { return businessType; }
		public void setBusinessType(String businessType) { this.businessType = businessType; }
		public String getDealDate() { return dealDate; }
		public void setDealDate(String dealDate) { this.dealDate = dealDate; }
		public String getVenderName() { return venderName; }
		public void setVenderName(String venderName) { this.venderName = venderName; }
	}

	// 照片信息（预留）
	public static class ZPBean {
	}
}
