// Stand-in for com.zentaria.widgets.CsLayoutGroup (generated skeleton)
package com.zentaria.widgets;

import java.util.List;

public class CsLayoutGroup {
    public CsLayoutGroup(String a0) {}
    public void add(CsGridPanel a0) {}
    public void add(CsExtendedGridPanel a0) {}
    public void layoutPanels(List a0) {}
    public void refresh(CsGridPanel a0) {}
    protected CsLayoutGroup() {}
}
