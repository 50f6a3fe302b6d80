// Stand-in for com.zentaria.communication.ndata.NPushButton: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NPushButton extends NWidget {
    public boolean attachedLabelText;
    public int height;
    public String icon;
    public boolean isCancelCsProgressButton;
    public boolean linkButton;
    public String text;
}
