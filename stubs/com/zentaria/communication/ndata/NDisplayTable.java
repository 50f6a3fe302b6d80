// Stand-in for com.zentaria.communication.ndata.NDisplayTable: GUI data sent by the server
package com.zentaria.communication.ndata;

import java.util.List;

public class NDisplayTable extends NWidget {
    public String[] columnHeaders;
    public String[] columnTypes;
    public int[] defaultColumnWidths;
    public List<NTableCellFontStyle> fontStyles;
    public List<NTableCellForeground> foregrounds;
    public int[] selected;
    public String[][] tableData;
}
