// Stand-in for com.zentaria.widgets.CsContentPanel (generated skeleton)
package com.zentaria.widgets;

import com.zentaria.util.classes.WidgetBlockingMethod;

public class CsContentPanel extends CsContainer {
    public CsContentPanel() {}
    public CsContentPanel(String a0) {}
    public void a(CsGridPanel a0, int a1, int a2) {}
    public void add(CsLabel a0, int a1, int a2) {}
    public void add(CsTextArea a0, int a1, int a2) {}
    public void add(CsProgressBar a0, int a1, int a2) {}
    public void add(CsButtonPanel a0, int a1, int a2) {}
    public void addSpan(CsWidget a0, int a1, int a2, int a3, int a4) {}
    public boolean containsWidget(String a0) { return false; }
    public CsWidget findWidget(String a0) { return null; }
    public CsEquationLabel getLabel(String a0) { return null; }
    public CsPushButton getPushButton(String a0) { return null; }
    public Object getWidgetAtPath(String a0) { return null; }
    public boolean hasPath(String a0) { return false; }
    public void registerWidget(CsTree a0, boolean a1) {}
    public void registerWidget(CsContentPanel a0, boolean a1) {}
    public void registerWidget(CsCanvas3d a0, boolean a1) {}
    public void resetAlignment() {}
    public void resetConstraints() {}
    public void setBlockingMethod(WidgetBlockingMethod a0) {}
    public void setDefaultButton(CsWidget a0) {}
    public void setFill(int a0) {}
    public void setFullWindow(boolean a0) {}
    public void setHorizontalAlignment(int a0) {}
    public void setMargins(int a0, int a1, int a2, int a3) {}
    public void setPreferredSize(Object a0, Object a1) {}
    public void setSpacing(int a0) {}
    public void setVerticalAlignment(int a0) {}
    public void useCompactLayout() {}
}
