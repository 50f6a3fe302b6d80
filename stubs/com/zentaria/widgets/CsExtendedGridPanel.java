// Stand-in for com.zentaria.widgets.CsExtendedGridPanel: grid container with grow weights and fixed sizes
package com.zentaria.widgets;

import java.util.HashMap;
import java.util.Map;

public class CsExtendedGridPanel extends CsContainer {
    protected String title;
    protected Map<Integer, Integer> columnGrowWeights = new HashMap<>();
    protected Map<Integer, Integer> rowGrowWeights = new HashMap<>();
    protected final Map<Integer, Integer> fixedColumns = new HashMap<>();
    protected final Map<Integer, Integer> fixedRows = new HashMap<>();
    protected int horizontalMargin, verticalMargin;

    public CsExtendedGridPanel(String tag, String title) {
        super(tag);
        this.title = title;
    }

    public void setColumnGrowWeights(HashMap<Integer, Integer> weights) { columnGrowWeights = weights; }
    public void setRowGrowWeights(HashMap<Integer, Integer> weights) { rowGrowWeights = weights; }
    public void setFixedColumn(int column, int width) { fixedColumns.put(column, width); }
    public void setFixedRow(int row, int height) { fixedRows.put(row, height); }
    public void setHorizontalMargin(int margin) { horizontalMargin = margin; }
    public void setVerticalMargin(int margin) { verticalMargin = margin; }
}
