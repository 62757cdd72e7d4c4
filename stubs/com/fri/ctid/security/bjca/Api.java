/*
 * 替身（stand-in）：CTID 安全 SDK，公共仓库不提供。签名证书为本机生成的自签名证书。
 */
package com.fri.ctid.security.bjca;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import ctid.Sm2;

public class Api {

	//证书ID -> {私钥, 自签名证书}
	private static final Map<String, Object[]> keys = new ConcurrentHashMap<String, Object[]>();

	//参数形如 "客户号/证书ID"：首次为该证书ID生成 SM2 密钥与自签名证书
	public static void initConnection(String config) {
		keys.computeIfAbsent(config.substring(config.indexOf('/') + 1), certID -> {
			try {
				KeyPairGenerator g = KeyPairGenerator.getInstance("EC", Sm2.BC);
				g.initialize(new ECGenParameterSpec("sm2p256v1"));
				KeyPair kp = g.generateKeyPair();
				X500Name name = new X500Name("CN=" + certID);
				Date now = new Date();
				X509CertificateHolder cert = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now.getTime()),
						now, new Date(now.getTime() + 365L * 24 * 3600 * 1000), name, kp.getPublic()).build(signer(kp.getPrivate()));
				return new Object[] { kp.getPrivate(), cert };
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	//不带原文的 P7 签名（SM3withSM2，直接对原文签名，带签名者证书），返回 Base64 文本的字节
	public static byte[] p7Sign(byte[] data, String certID) throws Exception {
		Object[] key = keys.get(certID);
		if (key == null) {
			throw new IllegalStateException("证书未初始化: " + certID);
		}
		X509CertificateHolder cert = (X509CertificateHolder) key[1];
		CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
		gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(Sm2.BC).build())
				.setDirectSignature(true).build(signer((PrivateKey) key[0]), cert));
		gen.addCertificate(cert);
		return Base64.getEncoder().encode(gen.generate(new CMSProcessableByteArray(data), false).getEncoded());
	}

	//P7 签名验证，失败或格式不符时为 false
	public static boolean p7SignVerify(byte[] plain, byte[] p7) {
		return Sm2.p7Verify(plain, p7);
	}

	//以 Base64 证书的公钥加密成数字信封
	public static byte[] encryptEnvelope(byte[] data, String base64Cert) {
		try {
			return Sm2.encrypt(Base64.getDecoder().decode(base64Cert), data);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static ContentSigner signer(PrivateKey key) throws Exception {
		return new JcaContentSignerBuilder("SM3withSM2").setProvider(Sm2.BC).build(key);
	}
}
