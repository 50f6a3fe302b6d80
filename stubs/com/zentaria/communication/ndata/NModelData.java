// Stand-in for com.zentaria.communication.ndata.NModelData: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NModelData {
    public boolean booleanValue;
    public String[] stringArray;
}
