// Stand-in for com.zentaria.communication.ndata.NColorComboBox: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NColorComboBox extends NComboBox {
    public String colorsTitle;
    public String customValue;
    public String noneValue;
    public NColor selectedColor;
}
