package com.ixvobex.studyedge.util;

public class StringUtility {

    private StringUtility() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Left-pads value with '0' up to length characters; longer values are returned as they are.
     * Used for hex colours, e.g. ("ff", 6) gives "0000ff".
     */
    public static String padLeftZeros(String value, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = value.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(value).toString();
    }
}
