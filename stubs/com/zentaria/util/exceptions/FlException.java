// Stand-in for com.zentaria.util.exceptions.FlException (generated skeleton)
package com.zentaria.util.exceptions;

import java.io.Serializable;

public class FlException extends RuntimeException {
    public FlException(Serializable a0) {}
    public void setForceClose(boolean a0) {}
    protected FlException() {}
}
