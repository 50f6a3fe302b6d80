// Stand-in for com.zentaria.util.methods.FlStringUtil: string helpers
package com.zentaria.util.methods;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FlStringUtil {
    private static final Pattern ROOT = Pattern.compile("\\s*(<\\?xml.*?\\?>\\s*)?(<!--.*?-->\\s*)*<([\\w:.-]+)", Pattern.DOTALL);

    public static boolean equals(String a, String b) {
        return Objects.equals(a, b);
    }

    public static boolean contains(String[] array, String value) {
        return ArrayUtil.contains(array, value);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String valueOf(Object o) {
        return o == null ? null : o.toString();
    }

    public static String concatIgnoreNull(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null)
                sb.append(part);
        }
        return sb.toString();
    }

    public static String[] merge(String[] a, String[] b) {
        return ArrayUtil.merge(a, b);
    }

    /** Splits at every separator, keeping empty parts. */
    public static String[] strSplit(String s, char separator) {
        return s.split(Pattern.quote(String.valueOf(separator)), -1);
    }

    /** Whether text is XML whose root element has one of the names. */
    public static boolean isXMLWithElement(String text, String[] rootNames) {
        Matcher m = text == null ? null : ROOT.matcher(text);
        return m != null && m.lookingAt() && ArrayUtil.contains(rootNames, m.group(3));
    }

    /** Whether text is what the client copies: XML with the root element CopyPaste. */
    public static boolean isCopyPasteXML(String text) {
        return isXMLWithElement(text, new String[] { "CopyPaste" });
    }
}
