// Stand-in for com.zentaria.communication.ndata.NTableColumnChoices (generated skeleton)
package com.zentaria.communication.ndata;


public class NTableColumnChoices {
    public int column;
    public Object descriptions;
    public Object values;
}
