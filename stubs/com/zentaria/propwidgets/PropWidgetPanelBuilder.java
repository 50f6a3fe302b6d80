// Stand-in for com.zentaria.propwidgets.PropWidgetPanelBuilder: adds a dialog's widgets to its panel with the current constraints
package com.zentaria.propwidgets;

import com.zentaria.widgets.CsGridPanel;
import com.zentaria.widgets.CsWidget;

public class PropWidgetPanelBuilder {
    private final CsGridPanel panel;

    public PropWidgetPanelBuilder(CsGridPanel panel) {
        this.panel = panel;
    }

    public void add(CsWidget widget, int row, int column) {
        panel.add(widget, row, column);
    }

    public void addSpan(CsWidget widget, int row, int column, int rowSpan, int columnSpan) {
        panel.addSpan(widget, row, column, rowSpan, columnSpan);
    }

    public void useCompactLayout() {
        panel.removeInsets();
    }

    public void resetAlignment() {
        panel.resetAlignment();
    }

    public void resetConstraints() {
        panel.resetConstraints();
    }

    public void setFill(int fill) {
        panel.setFill(fill);
    }

    public void setHorizontalAlignment(int alignment) {
        panel.setHorizontalAlignment(alignment);
    }

    public void setVerticalAlignment(int alignment) {
        panel.setVerticalAlignment(alignment);
    }

    public void setSpacing(int spacing) {
        panel.setSpacing(spacing);
    }
}
