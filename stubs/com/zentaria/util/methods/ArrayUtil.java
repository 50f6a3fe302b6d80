// Stand-in for com.zentaria.util.methods.ArrayUtil: array helpers
package com.zentaria.util.methods;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ArrayUtil {
    public static boolean contains(Object[] array, Object value) {
        return indexOf(array, value) >= 0;
    }

    public static boolean contains(int[] array, int value) {
        for (int i = 0; array != null && i < array.length; i++) {
            if (array[i] == value)
                return true;
        }
        return false;
    }

    /** The index of value in array, -1 if absent. */
    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; array != null && i < array.length; i++) {
            if (Objects.equals(array[i], value))
                return i;
        }
        return -1;
    }

    private static <T> T[] newArray(T[] like, int length) {
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(like.getClass().getComponentType(), length);
        return result;
    }

    /** The elements of a that are not in b, in the array type of a. */
    public static <T> T[] subtract(T[] a, T[] b) {
        return Arrays.stream(a).filter(x -> !contains(b, x)).toArray(n -> newArray(a, n));
    }

    public static String[] difference(String[] a, String[] b) {
        return subtract(a, b);
    }

    /** The elements of a, then those of b not already there. */
    public static <T> T[] merge(T[] a, T[] b) {
        if (a == null || b == null)
            return a == null ? b : a;
        Set<T> all = new LinkedHashSet<>(Arrays.asList(a));
        all.addAll(Arrays.asList(b));
        return all.toArray(newArray(a, all.size()));
    }

    public static <T> T[] removeIndices(T[] array, int[] indices) {
        T[] result = newArray(array, 0);
        for (int i = 0; i < array.length; i++) {
            if (!contains(indices, i)) {
                result = Arrays.copyOf(result, result.length + 1);
                result[result.length - 1] = array[i];
            }
        }
        return result;
    }

    public static int[] parseInts(String[] values) {
        return Arrays.stream(values).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
    }

    /** start, start + step, ... up to and including end. */
    public static int[] range(int start, int step, int end) {
        int[] result = new int[Math.max(0, (end - start) / step + 1)];
        for (int i = 0; i < result.length; i++)
            result[i] = start + i * step;
        return result;
    }

    public static void putAll(Map<Integer, Integer> map, int[] keys, int value) {
        for (int i = 0; keys != null && i < keys.length; i++)
            map.put(keys[i], value);
    }
}
