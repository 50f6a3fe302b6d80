// Stand-in for com.zentaria.communication.ndata.NModelData (generated skeleton)
package com.zentaria.communication.ndata;


public class NModelData {
    public boolean booleanValue;
    public String[] stringArray;
}
