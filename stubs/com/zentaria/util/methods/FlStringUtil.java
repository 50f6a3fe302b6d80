// Stand-in for com.zentaria.util.methods.FlStringUtil (generated skeleton)
package com.zentaria.util.methods;


public class FlStringUtil {
    public static String concatIgnoreNull(String[] a0) { return null; }
    public static boolean contains(String[] a0, String a1) { return false; }
    public static boolean equals(String a0, String a1) { return false; }
    public static boolean isCopyPasteXML(String a0) { return false; }
    public static boolean isNullOrEmpty(Object a0) { return false; }
    public static boolean isXMLWithElement(String a0, String[] a1) { return false; }
    public static String[] merge(String[] a0, String[] a1) { return null; }
    public static String[] strSplit(Object a0, char a1) { return null; }
    public static String valueOf(Object a0) { return null; }
}
