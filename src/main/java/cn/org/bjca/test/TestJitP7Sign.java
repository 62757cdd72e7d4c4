/*
 * Checks one detached P7 signature over a fixed JSON string in three ways with SecurityEngineDeal.
 * The first verifies the P7 directly. The second pulls the signer certificate and raw signature
 * out of the P7 and verifies them against the data. The third hashes the data with SM3 under that
 * certificate and verifies the hash. The profile path is set before the engine instance is
 * obtained, and each check prints one boolean.
 */
package cn.org.bjca.test;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class TestJitP7Sign {
	
	public static void main(String[] args) throws Exception {
        String inData = "{\"timeStamp\":\"20190226113452790\",\"businessSerialNumber\":\"4432265A0B2234B6B2\",\"errorDesc\":\"\",\"appName\":\"AliPay\",\"success\":true,\"randomNumber\":\"ODZCOTIzQzkxREU2MkJFOABEMEQCIFIdC4Bwwuo4bv7peWnHvGgkp8nR3XIKQcJz7VJGNWxhAiB6gGtVQkPca7eh1SS5ljLbn7cd21GKxJchjWWKmrEZYw==\",\"customerNumber\":\"ywzd349\"}";
        String p7SIgn = "MIICZQYKKoEcz1UGAQQCAqCCAlUwggJRAgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBfTCCAXkwggEeoAMCAQICCEYoTQB15MJcMAwGCCqBHM9VAYN1BQAwMTELMAkGA1UEBhMCQ04xETAPBgNVBAoTCEdMQ1RJRDAxMQ8wDQYDVQQDEwZHTENBMDEwHhcNMTUxMDEyMDcwNzIyWhcNMjAxMDEwMDcwNzIyWjBAMQswCQYDVQQGEwJDTjERMA8GA1UEChMIR0xDVElEMDExDTALBgNVBAsTBFNJR04xDzANBgNVBAMTBlJaRlcwMTBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABEtTrTBXTDEww6FaEk9xAaXKhFI+UsYj8R/f9FNfuYj80u30GYg1pMir4ZBki4y0Q6owjrl3IPXJXWeedag6CgCjDzANMAsGA1UdDwQEAwIGwDAMBggqgRzPVQGDdQUAA0cAMEQCIHWWo5erNZiE4LrWa1RMbt57DXKY6ia7kR/bQppQRr2SAiAZ961Sxy1bnH7uzMLcPaDaewHOLkRGj5VFF/aPab0UTzGBrDCBqQIBATA9MDExCzAJBgNVBAYTAkNOMREwDwYDVQQKEwhHTENUSUQwMTEPMA0GA1UEAxMGR0xDQTAxAghGKE0AdeTCXDAMBggqgRzPVQGDEQUAMA0GCSqBHM9VAYItAQUABEgwRgIhAJo7Dx7tEz48bpO8W2HKpSKw8nPSiYcFNIGJGPm4sjG4AiEA13e5Trg2uVdV6XUVBACuajaol7uQOdSZw/clhbaduAI=";
        SecurityEngineDeal.setProfilePath("C:/BJCAROOT");
        SecurityEngineDeal sed = SecurityEngineDeal.getInstance("SVSQm");
        System.out.println(sed.verifySignedDataByP7DetachForJit(inData.getBytes(), p7SIgn));
        // Index 2 of getP7SignatureInfo is used as the certificate and index 3 as the signature,
        // which is how the verify calls below consume them.
        String cert = sed.base64Encode(sed.getP7SignatureInfo(sed.base64Decode(p7SIgn), 2));
        String sign = sed.base64Encode(sed.getP7SignatureInfo(sed.base64Decode(p7SIgn), 3));
        System.out.println(sed.verifySignedData(cert, inData, sign));
        // The certificate goes to hashData as well as to the verify call, so the hash is tied to
        // the signer's certificate; for a valid signature all three printed results should agree.
        System.out.println(sed.verifySignatureByHashedData(cert, sed.hashData("SM3", inData.getBytes(), cert), sed.base64Decode(sign)));
    }
}
