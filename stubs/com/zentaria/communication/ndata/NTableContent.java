// Stand-in for com.zentaria.communication.ndata.NTableContent: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableContent {
    public List<NTableChoiceColumn> choiceData;
    public String[][] data;
    public boolean[][] editable;
    public List<NTableCellForeground> foregrounds;
    public List<NTableCellToolTip> toolTips;
}
