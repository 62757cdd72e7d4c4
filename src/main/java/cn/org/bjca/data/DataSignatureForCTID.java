/*
 * Wraps Api for P7 signing: init opens the Api connection and runs first in IdentityVerification,
 * DSVSsignature signs bytes under a fixed certificate ID, and verification Base64-decodes the
 * signature text before checking it.
 */
package cn.org.bjca.data;

import com.fri.ctid.security.bjca.Api;

import java.util.Base64;

public class DataSignatureForCTID {

	public static  void init(){
		Api.initConnection("YOUR_CUSTOMER_NUMBER/YOUR_CERT_ID");
	}
	
	 //签名
	 public static String DSVSsignature(byte[]data){ 
		  
		 String certID = "YOUR_CERT_ID";
		 byte[] signedValue = null;
		 try {
			 signedValue =Api.p7Sign(data, certID);
		 } catch (Exception e) {
			
		 }
		 return new String(signedValue);
	 }
	 
	 //P7验证
	 public static boolean verifySignedDataByP7DetachForJit(byte[] plain, String signature){
		 byte[] sign = Base64.getDecoder().decode(signature);
		 return Api.p7SignVerify(plain, sign);
	 }
}
