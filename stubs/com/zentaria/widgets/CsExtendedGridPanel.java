// Stand-in for com.zentaria.widgets.CsExtendedGridPanel (generated skeleton)
package com.zentaria.widgets;

import java.util.HashMap;

public class CsExtendedGridPanel extends CsContainer {
    public CsExtendedGridPanel(Object a0, Object a1) {}
    public CsExtendedGridPanel(String a0, String a1) {}
    public void setColumnGrowWeights(HashMap a0) {}
    public void setFixedColumn(int a0, int a1) {}
    public void setFixedRow(int a0, int a1) {}
    public void setHorizontalAlignment(int a0) {}
    public void setHorizontalMargin(Object a0) {}
    public void setRowGrowWeights(HashMap a0) {}
    public void setVerticalAlignment(int a0) {}
    public void setVerticalMargin(Object a0) {}
    public void setVisible(boolean a0) {}
    protected CsExtendedGridPanel() {}
}
