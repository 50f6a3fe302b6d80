// Stand-in for com.zentaria.communication.ndata.NGridPanel: GUI data sent by the server
package com.zentaria.communication.ndata;


public class NGridPanel extends NAbstractContainer {
    public boolean bigHorizontalSpacing;
    public boolean bigVerticalSpacing;
    public int height;
    public boolean horizontalMargin;
    public boolean horizontalSpacing;
    public boolean verticalMargin;
    public boolean verticalSpacing;
    public int[] growColumns;
    public int[] getGrowColumnsInt() { return growColumns; }
}
