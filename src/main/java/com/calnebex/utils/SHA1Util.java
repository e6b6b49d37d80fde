/*
 * Hashes strings with SHA-1 into lowercase hex, optionally after splicing three fixed salt pieces
 * into the input. getTempString resets its static list, index and buffer on every call, builds the
 * salted string and passes it to getSHA, which uses byteToHex for the encoding.
 */
package com.calnebex.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class SHA1Util {

    private static ArrayList lists = new ArrayList<>();
    private static int segmentIndex = 0;
    private static String tempString = "";

    // 对原字符串计算哈希码
    public static String getSHA(String info) {
        byte[] digesta = null;
        try {
            // 选定加密算法
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(info.getBytes());
            // 生成摘要
            digesta = sha1.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byteToHex(digesta);
    }

    /**
     * 将字节数组转换为16进制字符串
     **/
    private static String byteToHex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < b.length; j++) {
            // Masking gives 0–255; values below 16 get a leading zero so every byte is two
            // characters, making a SHA-1 result 40 characters.
            int i = b[j] & 0xFF;
            if (i < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    /**
     * 动态获取tempString
     * 将字符串按盐值个数分段，每段后拼接对应盐值，再计算SHA-1
     **/
    public static String getTempString(String string) {
        lists.clear();
        lists.add("<SALT_PART_1>");
        lists.add("<SALT_PART_2>");
        lists.add("<SALT_PART_3>");
        segmentIndex = 0;
        tempString = "";
        // Integer division sets the segment length: a 10-character input gives 3, so segments are
        // 0–3, 3–6 and 6–10, the last taking the remainder; inputs shorter than three leave the
        // first two segments empty.
        double floor = Math.floor(string.length() / lists.size());
        for (segmentIndex = 0; segmentIndex < lists.size(); segmentIndex++) {
            if (segmentIndex == (lists.size() - 1)) {
                tempString += string.substring((int) (segmentIndex * floor));
                tempString += lists.get(segmentIndex);
            } else {
                tempString += string.substring((int) (segmentIndex * floor), (int) (floor * (segmentIndex + 1)));
                tempString += lists.get(segmentIndex);
            }
        }
        return getSHA(tempString);
    }
}
