package com.lordero.galaxy.gucci.util;

public class CommonStringUtil {

    /**
     * Cuts text to at most maxLength characters; null gives "".
     */
    public static String getSubString(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
