// Stand-in for com.zentaria.communication.ndata.NTableHeader (generated skeleton)
package com.zentaria.communication.ndata;


public class NTableHeader {
    public int column;
    public String header;
}
