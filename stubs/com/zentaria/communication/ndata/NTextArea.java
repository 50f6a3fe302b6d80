// Stand-in for com.zentaria.communication.ndata.NTextArea (generated skeleton)
package com.zentaria.communication.ndata;


public class NTextArea extends NWidget {
    public boolean adaptWidthHintToParent;
    public boolean editable;
    public Object fontStyle;
    public Object height;
    public boolean lineWrap;
    public Object maxCharacters;
    public String text;
}
