// Stand-in for com.zentaria.util.datatransfer.PrimitiveBinarySerializer (generated skeleton)
package com.zentaria.util.datatransfer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PrimitiveBinarySerializer {
    public static Object read(Object a0, DataInputStream a1) { return null; }
    public static Object typeForId(int a0) { return null; }
    public static void write(PrimitiveBinarySerializer.PrimitiveType a0, DataOutputStream a1, Object a2) throws IOException {}
    public static enum PrimitiveType {
        STRINGARRAY, INTARRAY, STRING;
    }
}
