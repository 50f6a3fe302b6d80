// Stand-in for com.zentaria.communication.ndata.NTable: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NTable extends NWidget {
    public int columnSorting;
    public List<NTableColumn> columns;
    public int[] consumedEditKeys;
    public NTableContent content;
    public int[] editKeys;
    public int height;
    public int[] selection;
}
