package com.garbetec.utils.base;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class UntilFormat {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }
}
