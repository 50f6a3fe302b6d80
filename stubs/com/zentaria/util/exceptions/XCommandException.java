// Stand-in for com.zentaria.util.exceptions.XCommandException (generated skeleton)
package com.zentaria.util.exceptions;


public class XCommandException extends RuntimeException {
    public XCommandException(String a0) {}
    protected XCommandException() {}
}
