// Stand-in for com.zentaria.communication.ndata.NPushButton (generated skeleton)
package com.zentaria.communication.ndata;


public class NPushButton extends NWidget {
    public boolean attachedLabelText;
    public Object height;
    public String icon;
    public boolean isCancelCsProgressButton;
    public boolean linkButton;
    public String text;
}
