/*
 * Generates 2048-bit RSA key pairs and encrypts or decrypts strings with keys passed in as Base64
 * text. Public keys are read as X.509 encodings and private keys as PKCS#8, which is what
 * getEncoded returns for the generated pair, so strings from genKeyPair can be fed into encrypt
 * and decrypt. Ciphertext travels as Base64 of the raw RSA block. encrypt and decrypt parse their
 * key on every call and touch no shared state.
 */
package com.calnebex.utils;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * Holds the latest pair from genKeyPair as Base64 strings, public under 0 and private under 1;
     * each call overwrites both entries.
     */
    private static Map<Integer, String> keyMap = new HashMap<Integer, String>();  //用于封装随机产生的公钥与私钥
    private static final int KEY_SIZE = 2048;  //RSA密钥长度

    public static void main(String[] args) throws Exception {
    }

    /**
     * 随机生成密钥对
     */
    public static void genKeyPair() throws NoSuchAlgorithmException {
        // KeyPairGenerator类用于生成公钥和私钥对，基于RSA算法生成对象
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
        // 初始化密钥对生成器
        keyPairGen.initialize(KEY_SIZE, new SecureRandom());
        // 生成一个密钥对，保存在keyPair中
        KeyPair keyPair = keyPairGen.generateKeyPair();
        // 得到私钥
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        // 得到公钥
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        // 得到公钥字符串
        String publicKeyString = Base64.getEncoder().encodeToString(publicKey.getEncoded());
        // 得到私钥字符串
        String privateKeyString = Base64.getEncoder().encodeToString(privateKey.getEncoded());
        // 将密钥对保存到Map
        keyMap.put(0, publicKeyString);  //0表示公钥
        keyMap.put(1, privateKeyString);  //1表示私钥
    }

    /**
     * RSA公钥加密
     *
     * @param plainTextData
     *         明文数据
     * @return 加密数据
     * @throws Exception
     *         加密过程中的异常信息
     */
    public static String encrypt(String plainTextData, String publicKey) throws Exception {
        byte[] decoded = Base64.getDecoder().decode(publicKey);
        RSAPublicKey pubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
        // RSA加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // PKCS#1 v1.5 padding takes 11 bytes, so with a 2048-bit key the UTF-8 plaintext may be at
        // most 245 bytes and longer input makes doFinal throw; the output block is 256 bytes
        // before Base64.
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainTextData.getBytes("UTF-8")));
    }

    /**
     * RSA私钥解密
     *
     * @param cipherData
     *         加密数据
     * @return 明文
     * @throws Exception
     *         解密过程中的异常信息
     */
    public static String decrypt(String cipherData, String privateKey) throws Exception {
        // Both the ciphertext and the key arrive as Base64 and are decoded before use; malformed
        // Base64 throws IllegalArgumentException.
        byte[] dataByte = Base64.getDecoder().decode(cipherData);
        byte[] decoded = Base64.getDecoder().decode(privateKey);
        RSAPrivateKey priKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(decoded));
        // RSA解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.PRIVATE_KEY, priKey);
        return new String(cipher.doFinal(dataByte));
    }

}
