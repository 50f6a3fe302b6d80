// Stand-in for com.zentaria.communication.ndata.NTableDelta: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTableDelta {
    public List<NTableRowOrColumn> addedColumnData;
    public List<NTableColumn> addedColumns;
    public List<NTableRowOrColumn> addedRows;
    public List<NTableCellUpdate> cellUpdates;
    public List<NTableChoiceColumn> choiceData;
    public int column;
    public NTableContent content;
    public boolean firstRowSelected;
    public List<NTableHeader> headers;
    public int[] removedColumns;
    public int[] removedRows;
    public int[] rows;
    public boolean[] showHeaders;
}
