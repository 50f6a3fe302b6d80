// Stand-in for com.zentaria.communication.ndata.NTableColumnChoices: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTableColumnChoices {
    public int column;
    public String[] descriptions;
    public String[] values;
}
