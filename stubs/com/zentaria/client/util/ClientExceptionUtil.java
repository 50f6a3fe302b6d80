// Stand-in for com.zentaria.client.util.ClientExceptionUtil: turns the server's error data into an exception
package com.zentaria.client.util;

import com.zentaria.communication.ndata.NMessageDialog;

public class ClientExceptionUtil {
    public static Throwable toThrowable(NMessageDialog error) {
        return new Exception(error.title != null ? error.title + ": " + error.message : error.message);
    }
}
