package com.calnebex.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the sign-up, account and device forms.
 */
public class PhoneUtils {

    private static boolean matches(String regex, String s) {
        return s != null && Pattern.matches(regex, s);
    }

    /** 11-digit mainland mobile number. */
    public static boolean isMobileCode(String phone) {
        return matches("1\\d{10}", phone);
    }

    /** Upper and lower case letters and digits, 8-20 characters. */
    public static boolean checkPassword(String password) {
        return matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d]{8,20}", password);
    }

    /** Upper and lower case letters, digits and special characters, 8-18 characters. */
    public static boolean checkDevicePassword(String password) {
        return matches("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^A-Za-z\\d])\\S{8,18}", password);
    }

    public static boolean checkHasUpLowCase(String s) {
        return matches("(?=.*[a-z])(?=.*[A-Z]).*", s);
    }

    public static boolean checkHasNumber(String s) {
        return matches(".*\\d.*", s);
    }

    public static boolean checkEmailName(String email) {
        return matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", email);
    }

    /** Chinese, letters and digits, at most 15 characters. */
    public static boolean checkDeviceName(String name) {
        return matches("[\\u4e00-\\u9fa5A-Za-z0-9]{1,15}", name);
    }

    /** Chinese, letters and digits, at most 10 characters. */
    public static boolean checkDiskName(String name) {
        return matches("[\\u4e00-\\u9fa5A-Za-z0-9]{1,10}", name);
    }

    /** 8 letters or digits. */
    public static boolean checkInvitationCode(String code) {
        return matches("[A-Za-z0-9]{8}", code);
    }

    /** Chinese or letters (with a middle dot), at most 20 characters. */
    public static boolean checkAgentName(String name) {
        return matches("[\\u4e00-\\u9fa5A-Za-z\u00b7 ]{1,20}", name);
    }
}
