// Stand-in for com.zentaria.communication.ndata.NFixedPanel (generated skeleton)
package com.zentaria.communication.ndata;


public class NFixedPanel extends NAbstractContainer {
    public int height;
}
