// Stand-in for com.zentaria.communication.ndata.NTableColumn: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NTableColumn {
    public String checkedIcon;
    public String dataTypeStr;
    public boolean grow;
    public String header;
    public boolean resizable;
    public int textAlignment;
    public String uncheckedIcon;
    public int width;
}
