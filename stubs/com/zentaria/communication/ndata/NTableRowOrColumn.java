// Stand-in for com.zentaria.communication.ndata.NTableRowOrColumn: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableRowOrColumn {
    public List<NTableColumnChoices> choices;
    public String[] data;
    public boolean editInLastRowIfTabbedOutsideTable;
    public boolean[] editable;
    public List<NTableCellForeground> foregrounds;
    public List<NTableCellToolTip> toolTips;
}
