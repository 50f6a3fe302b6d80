// Stand-in for com.zentaria.communication.ndata.NTableHeader: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTableHeader {
    public int column;
    public String header;
}
