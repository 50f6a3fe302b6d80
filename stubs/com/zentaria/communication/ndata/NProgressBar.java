// Stand-in for com.zentaria.communication.ndata.NProgressBar (generated skeleton)
package com.zentaria.communication.ndata;

import com.zentaria.widgets.CsLabel;

public class NProgressBar extends NWidget {
    public CsLabel csProgressLabelTag;
    public int csProgressLevel;
    public Object orientation;
    public int value;
}
