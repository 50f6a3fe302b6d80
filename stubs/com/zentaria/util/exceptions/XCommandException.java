// Stand-in for com.zentaria.util.exceptions.XCommandException: a test (X-) command is missing
package com.zentaria.util.exceptions;

public class XCommandException extends RuntimeException {
    public XCommandException(String message) {
        super(message);
    }
}
