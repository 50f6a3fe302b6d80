// Stand-in for com.zentaria.communication.ndata.NColorComboBox (generated skeleton)
package com.zentaria.communication.ndata;


public class NColorComboBox extends NComboBox {
    public Object colorsTitle;
    public Object customValue;
    public Object noneValue;
    public NColor selectedColor;
}
