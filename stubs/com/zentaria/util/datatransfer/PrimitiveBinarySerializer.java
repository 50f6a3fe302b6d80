// Stand-in for com.zentaria.util.datatransfer.PrimitiveBinarySerializer: type id + data of strings and int arrays
package com.zentaria.util.datatransfer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PrimitiveBinarySerializer {
    /** The ordinal is the type id on the stream. */
    public static enum PrimitiveType {
        STRING, STRINGARRAY, INTARRAY, STRINGMATRIX;
    }

    public static PrimitiveType typeForId(int id) {
        return PrimitiveType.values()[id];
    }

    /** Writes the type id, then the data. */
    public static void write(PrimitiveType type, DataOutputStream out, Object data) throws IOException {
        out.writeInt(type.ordinal());
        writeData(type, out, data);
    }

    private static void writeData(PrimitiveType type, DataOutputStream out, Object data) throws IOException {
        if (type == PrimitiveType.STRING) {
            byte[] b = data == null ? null : ((String) data).getBytes(StandardCharsets.UTF_8);
            out.writeInt(b == null ? -1 : b.length);
            if (b != null)
                out.write(b);
            return;
        }
        int n = data == null ? -1 : java.lang.reflect.Array.getLength(data);
        out.writeInt(n);
        for (int i = 0; i < n; i++) {
            if (type == PrimitiveType.INTARRAY)
                out.writeInt(((int[]) data)[i]);
            else
                writeData(type == PrimitiveType.STRINGARRAY ? PrimitiveType.STRING : PrimitiveType.STRINGARRAY, out, ((Object[]) data)[i]);
        }
    }

    /** Reads the data that follows the type id. */
    public static Object read(PrimitiveType type, DataInputStream in) throws IOException {
        int n = in.readInt();
        if (n < 0)
            return null;
        switch (type) {
        case STRING:
            byte[] b = new byte[n];
            in.readFully(b);
            return new String(b, StandardCharsets.UTF_8);
        case INTARRAY:
            int[] ints = new int[n];
            for (int i = 0; i < n; i++)
                ints[i] = in.readInt();
            return ints;
        case STRINGARRAY:
            String[] strings = new String[n];
            for (int i = 0; i < n; i++)
                strings[i] = (String) read(PrimitiveType.STRING, in);
            return strings;
        default:
            String[][] matrix = new String[n][];
            for (int i = 0; i < n; i++)
                matrix[i] = (String[]) read(PrimitiveType.STRINGARRAY, in);
            return matrix;
        }
    }
}
