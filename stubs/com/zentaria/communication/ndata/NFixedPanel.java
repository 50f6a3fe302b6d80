// Stand-in for com.zentaria.communication.ndata.NFixedPanel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NFixedPanel extends NAbstractContainer {
    public int height;
}
