// Stand-in for com.zentaria.communication.ndata.NCheckBox (generated skeleton)
package com.zentaria.communication.ndata;


public class NCheckBox extends NWidget {
    public Object text;
}
