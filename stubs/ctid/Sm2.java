/*
 * 替身（stand-in）共用部分：Api 与 SecurityEngineDeal 两个替身的 SM2/SM3 运算，经 Bouncy Castle 完成。
 */
package ctid;

import java.io.IOException;
import java.math.BigInteger;
import java.security.Provider;
import java.security.SecureRandom;

import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;

public class Sm2 {

	public static final Provider BC = new BouncyCastleProvider();
	private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
	private static final byte[] USER_ID = "1234567812345678".getBytes();

	//证书（DER）中的 SM2 公钥点
	public static ECPoint publicKey(byte[] cert) {
		return SM2.getCurve().decodePoint(Certificate.getInstance(cert).getSubjectPublicKeyInfo().getPublicKeyData().getBytes());
	}

	//SM3(Z ‖ data)，Z 由默认用户ID、曲线参数与公钥算出
	public static byte[] hash(byte[] data, ECPoint q) {
		SM3Digest d = new SM3Digest();
		d.update((byte) (USER_ID.length * 8 >> 8));
		d.update((byte) (USER_ID.length * 8));
		d.update(USER_ID, 0, USER_ID.length);
		ECPoint g = SM2.getG();
		for (ECFieldElement e : new ECFieldElement[] { SM2.getCurve().getA(), SM2.getCurve().getB(),
				g.getAffineXCoord(), g.getAffineYCoord(), q.getAffineXCoord(), q.getAffineYCoord() }) {
			byte[] b = e.getEncoded();
			d.update(b, 0, b.length);
		}
		byte[] z = new byte[d.getDigestSize()];
		d.doFinal(z, 0);
		d.update(z, 0, z.length);
		d.update(data, 0, data.length);
		d.doFinal(z, 0);
		return z;
	}

	//对已杂凑的值 e 验证 SM2 签名（DER 编码的 r、s）
	public static boolean verifyHash(ECPoint q, byte[] e, byte[] sign) {
		try {
			BigInteger n = SM2.getN();
			BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(n, sign);
			BigInteger t = rs[0].add(rs[1]).mod(n);
			if (rs[0].signum() == 0 || rs[1].signum() == 0 || t.signum() == 0) {
				return false;
			}
			ECPoint p = SM2.getG().multiply(rs[1]).add(q.multiply(t)).normalize();
			return new BigInteger(1, e).add(p.getAffineXCoord().toBigInteger()).mod(n).equals(rs[0]);
		} catch (Exception ex) {
			return false;
		}
	}

	//用证书公钥验证 data 的 SM3withSM2 签名
	public static boolean verify(byte[] cert, byte[] data, byte[] sign) {
		ECPoint q = publicKey(cert);
		return verifyHash(q, hash(data, q), sign);
	}

	//P7 签名中的信息：2 签名者证书，3 签名值；PKCS#7 与 GM/T 0010 两种形式均可
	public static byte[] p7Info(byte[] p7, int type) throws IOException {
		SignedData sd = SignedData.getInstance(ContentInfo.getInstance(p7).getContent());
		if (type == 2) {
			return sd.getCertificates().getObjectAt(0).toASN1Primitive().getEncoded();
		}
		return SignerInfo.getInstance(sd.getSignerInfos().getObjectAt(0)).getEncryptedDigest().getOctets();
	}

	//不带原文的 P7 签名验证：用 P7 所带证书验证对原文的签名
	public static boolean p7Verify(byte[] plain, byte[] p7) {
		try {
			return verify(p7Info(p7, 2), plain, p7Info(p7, 3));
		} catch (Exception e) {
			return false;
		}
	}

	//数字信封：以证书公钥做 SM2 加密
	public static byte[] encrypt(byte[] cert, byte[] data) throws InvalidCipherTextException {
		SM2Engine engine = new SM2Engine();
		engine.init(true, new ParametersWithRandom(new ECPublicKeyParameters(publicKey(cert),
				new ECDomainParameters(SM2)), new SecureRandom()));
		return engine.processBlock(data, 0, data.length);
	}
}
