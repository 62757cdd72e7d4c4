/*
 * Envelope-encrypts reserved data with Api.encryptEnvelope under a fixed Base64 recipient
 * certificate and Base64-encodes the result with java.util.Base64; IdentityVerification stores the
 * output in authApplyRetainData.
 */
package cn.org.bjca.data;

import com.fri.ctid.security.bjca.Api;

import java.util.Base64;

public class EncryptedReservedDataCTID {
	/**
	 * 实现预留信息的加密
	 * @param bytes 
	 * @return 信封加密后的Base64格式字符串
	 */
	@SuppressWarnings("unused")
	public static String getDesign(byte[] bytes){
		
		String envelopeCertID = "5fbec52c7f1bc951";
		String envelopeCert ="MIIBejCCAR6gAwIBAgIIX77FLH8byVEwDAYIKoEcz1UBg3UFADAxMQswCQYDVQQGEwJDTjERMA8GA1UEChMIR0xDVElEMDExDzANBgNVBAMTBkdMQ0EwMTAeFw0yMDA1MDcwMTIzMDhaFw0zMDEyMjkwMTIzMDhaMEAxCzAJBgNVBAYTAkNOMREwDwYDVQQKEwhHTENUSUQwMTENMAsGA1UECxMEU0lHTjEPMA0GA1UEAxMGUlpGVzAxMFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEUBEQj6kDIg5qCWL+HjaeJy5tyv8pVLhmmAEp9FNolPeHG41wDaAjka3DFDzBWsHg8dvreXijJ+ms49vA/bL/JqMPMA0wCwYDVR0PBAQDAgQwMAwGCCqBHM9VAYN1BQADSAAwRQIgFM3xg/VAm/SDgV6clt/8dR5CvzHvKQJbunbye2w2hqcCIQDpB7IAw3pMC7+3balit/VBlmQW9S1CghPcEEfFw+B8rg==";
		
		// Nothing is caught here, so anything thrown by encryptEnvelope reaches the caller, unlike
		// the null return in EncryptedReservedData.
		byte[] enReturn  = Api.encryptEnvelope(bytes,envelopeCert);
		
		String encodeEnvelopedData =Base64.getEncoder().encodeToString(enReturn);
		 
		return encodeEnvelopedData;
	}
}
