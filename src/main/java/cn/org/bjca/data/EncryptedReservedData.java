/*
 * Envelope-encrypts reserved data through the SecurityEngineDeal from
 * DataSignature.getEnvelopInstance, using a fixed recipient certificate, then Base64-encodes the
 * result with that same engine.
 */
package cn.org.bjca.data;

import cn.org.bjca.client.exceptions.CommonClientException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.security.SecurityEngineDeal;

import java.io.UnsupportedEncodingException;

public class EncryptedReservedData {
	/**
	 * 实现预留信息的加密
	 * @param bytes 
	 * @return 信封加密后的Base64格式字符串，失败时为null
	 */
	public static String getDesign(byte[] bytes){
		SecurityEngineDeal seDeal = DataSignature.getEnvelopInstance();
		String envelop = null;
		byte[] enReturn = null;
		// Base64 text of the recipient certificate, passed to encodeEnvelopedDataForJit as a
		// string.
		String envelopCert = "MIIBejCCAR6gAwIBAgIIf3rBKuJQKc8wDAYIKoEcz1UBg3UFADAxMQswCQYDVQQGEwJDTjERMA8GA1UEChMIR0xDVElEMDExDzANBgNVBAMTBkdMQ0EwMTAeFw0xNTEwMTIwNzA3MjJaFw0yMDEwMTAwNzA3MjJaMEAxCzAJBgNVBAYTAkNOMREwDwYDVQQKEwhHTENUSUQwMTENMAsGA1UECxMEU0lHTjEPMA0GA1UEAxMGUlpGVzAxMFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEKw83VckU2cYctP5rX7HRpoOz03Cg4kzR6St/gKcyN0GNHZsrQrCMwWdI9NS2KDjs6RGTVBpDK5QN5R1F8BOMG6MPMA0wCwYDVR0PBAQDAgQwMAwGCCqBHM9VAYN1BQADSAAwRQIhAPJ5hwmhhP7mhifGjDatcXt4D2oUM0yilBlnRIa6tcX7AiADp3c4841BP+yaeTNoKBj+AEH6nYZ4ITtHkCKkw9ARBw==";
		// Each of the three caught exceptions is only printed and leaves enReturn null, so a
		// failure reaches the caller as a null return rather than an exception.
		try {
			enReturn = seDeal.encodeEnvelopedDataForJit(envelopCert, bytes);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (CommonClientException e) {
			e.printStackTrace();
		} catch (ParameterTooLongException e) {
			e.printStackTrace();
		}
		if (enReturn != null) {
			envelop = seDeal.base64Encode(enReturn);
		}else{
			envelop = null;
		}
		return envelop;
	}
}
