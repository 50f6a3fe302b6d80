// Stand-in for com.zentaria.util.methods.ArrayUtil (generated skeleton)
package com.zentaria.util.methods;

import java.util.HashMap;
import org.eclipse.ui.IPerspectiveDescriptor;

public class ArrayUtil {
    public static boolean contains(IPerspectiveDescriptor[] a0, IPerspectiveDescriptor a1) { return false; }
    public static boolean contains(int[] a0, int a1) { return false; }
    public static boolean contains(IPerspectiveDescriptor[] a0, String a1) { return false; }
    public static String[] difference(String[] a0, String[] a1) { return null; }
    public static int indexOf(String[] a0, String a1) { return 0; }
    public static Object merge(String[] a0, String[] a1) { return null; }
    public static int[] parseInts(String[] a0) { return null; }
    public static void putAll(HashMap a0, Object a1, int a2) {}
    public static boolean range(int a0, int a1, int a2) { return false; }
    public static Object[] removeIndices(Object[] a0, int[] a1) { return null; }
    public static Object subtract(Object[] a0, Object[] a1) { return null; }
}
