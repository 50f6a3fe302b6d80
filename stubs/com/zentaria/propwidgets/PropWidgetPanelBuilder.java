// Stand-in for com.zentaria.propwidgets.PropWidgetPanelBuilder (generated skeleton)
package com.zentaria.propwidgets;

import com.zentaria.widgets.CsCardPanel;
import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsWidget;

public class PropWidgetPanelBuilder {
    public void a(CsWidget a0, int a1, int a2) {}
    public void a(CsCardPanel a0, int a1, int a2) {}
    public void add(CsGridPanel a0, int a1, int a2) {}
    public void add(CsLabel a0, int a1, int a2) {}
    public void addSpan(CsGridPanel a0, int a1, int a2, int a3, int a4) {}
    public void ag() {}
    public void resetAlignment() {}
    public void resetConstraints() {}
    public void setFill(int a0) {}
    public void setHorizontalAlignment(int a0) {}
    public void setSpacing(int a0) {}
    public void setVerticalAlignment(int a0) {}
    public void useCompactLayout() {}
}
