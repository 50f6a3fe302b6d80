// Stand-in for com.zentaria.client.util.ClientExceptionUtil (generated skeleton)
package com.zentaria.client.util;

import com.zentaria.communication.ndata.NMessageDialog;

public class ClientExceptionUtil {
    public static Throwable toThrowable(NMessageDialog a0) { return null; }
}
