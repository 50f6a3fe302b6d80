// Stand-in for com.zentaria.communication.ndata.NHTMLLabel (generated skeleton)
package com.zentaria.communication.ndata;


public class NHTMLLabel extends NWidget {
    public Object text;
}
