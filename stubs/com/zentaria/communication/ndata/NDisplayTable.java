// Stand-in for com.zentaria.communication.ndata.NDisplayTable (generated skeleton)
package com.zentaria.communication.ndata;

import java.util.List;

public class NDisplayTable extends NWidget {
    public String[] columnHeaders;
    public String[] columnTypes;
    public Object defaultColumnWidths;
    public List<NTableCellFontStyle> fontStyles;
    public List<NTableCellForeground> foregrounds;
    public int[] selected;
    public Object tableData;
}
