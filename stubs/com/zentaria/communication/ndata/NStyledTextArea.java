// Stand-in for com.zentaria.communication.ndata.NStyledTextArea (generated skeleton)
package com.zentaria.communication.ndata;


public class NStyledTextArea extends NTextArea {
    public Object styleContext;
}
