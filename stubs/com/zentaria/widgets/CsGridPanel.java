// Stand-in for com.zentaria.widgets.CsGridPanel (generated skeleton)
package com.zentaria.widgets;


public class CsGridPanel extends CsContainer {
    public CsGridPanel() {}
    public CsGridPanel(String a0, String a1) {}
    public CsGridPanel(Object a0, String a1) {}
    public void a(CsWidget a0, int a1, int a2) {}
    public void a(CsFiller a0, int a1, int a2) {}
    public void add(CsPushButton a0, int a1, int a2) {}
    public void add(CsFiller a0, int a1, int a2) {}
    public void addAt(CsColorComboBox a0, int a1, int a2) {}
    public void addAt(CsLabel a0, int a1, int a2) {}
    public void addSpan(CsLabel a0, int a1, int a2, int a3, int a4) {}
    public void addSpan(CsFiller a0, int a1, int a2, int a3, int a4) {}
    public void af() {}
    public void aj() {}
    public void aj_() {}
    public void b(CsFiller a0, int a1, int a2, int a3, int a4) {}
    public void c(int a0) {}
    public void d(int a0) {}
    public CsLayoutGroup getLayoutGroup() { return null; }
    public void h(int a0) {}
    public void q() {}
    public void removeHorizontalMargin() {}
    public void removeHorizontalSpacing() {}
    public void removeInsets() {}
    public void removeMargins() {}
    public void removeSpacings() {}
    public void removeVerticalMargin() {}
    public void removeVerticalSpacing() {}
    public void resetConstraints() {}
    public void setButtonPanel(boolean a0) {}
    public void setFill(int a0) {}
    public void setGrow(int a0) {}
    public void setGrowColumns(int[] a0) {}
    public void setGrowRows(Object a0) {}
    public void setHorizontalAlignment(int a0) {}
    public void setSpacing(int a0) {}
    public void setVerticalAlignment(int a0) {}
    public void setVisible(boolean a0) {}
    public void useBigHorizontalSpacing() {}
    public void useBigVerticalSpacing() {}
}
