/*
 * Encrypts a password with a server-supplied RSA public key. It strips PEM markers and whitespace
 * from the key text and decodes it as X.509. It then appends the random string to the password,
 * encrypts the UTF-8 bytes with PKCS#1 padding and returns unwrapped Base64.
 */
package com.fenbevan.app.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密工具（服务端下发公钥和随机串）
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 用服务端公钥加密“密码+随机串”
     *
     * @param pwd       明文密码
     * @param random    服务端下发的随机串
     * @param publicKey Base64 编码的 X.509 公钥
     * @return Base64 编码的密文
     */
    public static String encryptPsw(String pwd, String random, String publicKey) throws Exception {
        PublicKey key = getPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // A null random adds nothing. With PKCS#1 padding the bytes must fit the key size minus 11
        // bytes, for example 245 for a 2048-bit key, or doFinal throws.
        byte[] data = (pwd + (random == null ? "" : random)).getBytes("UTF-8");
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }

    private static PublicKey getPublicKey(String publicKey) throws Exception {
        // 去掉可能带的 PEM 头尾和换行
        String body = publicKey.replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replaceAll("\\s", "");
        // Whitespace was already removed, so DEFAULT decoding sees one continuous standard Base64
        // string.
        byte[] keyBytes = Base64.decode(body, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }
}
