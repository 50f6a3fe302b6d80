// Stand-in for com.zentaria.communication.ndata.NColorSelector (generated skeleton)
package com.zentaria.communication.ndata;


public class NColorSelector extends NWidget {
    public Object colorText;
    public NColor selected;
    public Object title;
}
