// Stand-in for com.zentaria.util.exceptions.FlException: an error shown to the user, optionally closing the client
package com.zentaria.util.exceptions;

public class FlException extends RuntimeException {
    private boolean forceClose;

    public FlException(String message) {
        super(message);
    }

    public FlException(Throwable cause) {
        super(cause);
    }

    public void setForceClose(boolean forceClose) {
        this.forceClose = forceClose;
    }

    public boolean isForceClose() {
        return forceClose;
    }
}
