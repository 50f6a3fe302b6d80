// Stand-in for com.zentaria.communication.ndata.NTextArea: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTextArea extends NWidget {
    public boolean adaptWidthHintToParent;
    public boolean editable;
    public int fontStyle;
    public int height;
    public boolean lineWrap;
    public int maxCharacters;
    public String text;
}
