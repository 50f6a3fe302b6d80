// Stand-in for com.zentaria.communication.ndata.NProgressBar: GUI data sent by the server
package com.zentaria.communication.ndata;

import com.zentaria.widgets.CsLabel;

public class NProgressBar extends NWidget {
    public CsLabel csProgressLabelTag;
    public int csProgressLevel;
    public String orientation;
    public int value;
}
